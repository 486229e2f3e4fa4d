/*
 * Defines the collection screen's binding type. It exposes the back icon, progress indicator, list
 * and title as final fields set once by the constructor. inflate builds a concrete binding from
 * the activity_bg_collection layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vector.logomaker.postermaker.R;

public abstract class CollectionListBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatImageView iconBack;
    public final CircularProgressIndicator progressLoading;
    public final RecyclerView recyCollectionList;
    public final AppCompatTextView txtAppTitle;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CollectionListBinding(Object obj, View view, AppCompatImageView backIcon,
                                 CircularProgressIndicator progress,
                                 RecyclerView recyclerView,
                                 AppCompatTextView appName) {
        // Passes 0 local fields because nothing observable is bound. Subclasses therefore never
        // receive onFieldChange calls that need handling.
        super(obj, view, 0);
        this.iconBack = backIcon;
        this.progressLoading = progress;
        this.recyCollectionList = recyclerView;
        this.txtAppTitle = appName;
    }

    /**
     * Inflates with no parent and attachToParent false. The returned root is attached nowhere and
     * gets no parent layout params, so the caller places it, for example through setContentView.
     */
    public static CollectionListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bg_collection, null, false, DataBindingUtil.getDefaultComponent());
    }
}
