/*
 * Defines the binding type for the fragment_search_cat_list layout, exposing a search input, back
 * icon, list and title as final fields. inflate creates it for a given parent with the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class ListSearchBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AutoCompleteTextView autoText;
    public final AppCompatImageView iconBack;
    public final RecyclerView recyList;
    public final AppCompatTextView txtTitle;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ListSearchBinding(Object obj, View view,
                             AutoCompleteTextView autoText,
                             AppCompatImageView back,
                             RecyclerView recyclerView,
                             AppCompatTextView title) {
        // A local field count of 0 means no observable object is watched, so no field change ever
        // marks this binding dirty.
        super(obj, view, 0);
        // The constructor maps back to iconBack, recyclerView to recyList and title to txtTitle.
        this.autoText = autoText;
        this.iconBack = back;
        this.recyList = recyclerView;
        this.txtTitle = title;
    }

    /**
     * When attachToParent is true the root is added to parent during inflation. When it is false,
     * parent only supplies layout params.
     */
    public static ListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_cat_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
