/*
 * Defines the search screen's binding type. It exposes the search input, the search container, a
 * category frame, the back icon, the results list, an empty-state view and the popular-tag label
 * as final fields. inflate builds a concrete binding from activity_search with the default
 * component and no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class SearchBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AutoCompleteTextView autoText;
    public final LinearLayout cardSearch;
    public final FrameLayout flSearchCat;
    public final AppCompatImageView iconBack;
    public final RecyclerView recySearch;
    public final RelativeLayout rlEmptyView;
    public final AppCompatTextView txtPopularTag;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SearchBinding(Object obj,
                         View view, AutoCompleteTextView autoText,
                         LinearLayout llSearch,
                         FrameLayout flSearchCat,
                         AppCompatImageView backIcon,
                         RecyclerView recyclerView,
                         RelativeLayout rlEmpty,
                         AppCompatTextView tagsDesc) {
        // A local field count of 0 means no observable data is watched.
        super(obj, view, 0);
        this.autoText = autoText;
        // The llSearch argument becomes cardSearch, and rlEmpty becomes rlEmptyView.
        this.cardSearch = llSearch;
        this.flSearchCat = flSearchCat;
        this.iconBack = backIcon;
        this.recySearch = recyclerView;
        this.rlEmptyView = rlEmpty;
        // The tagsDesc argument becomes txtPopularTag.
        this.txtPopularTag = tagsDesc;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // attached nowhere. The caller adds it, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, DataBindingUtil.getDefaultComponent());
    }
}
