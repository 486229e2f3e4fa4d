/*
 * Holds the saved-posts screen's back icon, list and empty-state panel as typed fields filled by
 * the constructor. Its inflate method builds the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class SavedPostsBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView iconBack;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout4;

    public SavedPostsBinding(Object bindingComponent, View root,
                                final AppCompatImageView iconBack,
                                final RecyclerView recyclerView,
                                final RelativeLayout relativeLayout4) {
        // Zero observable local fields.
        super(bindingComponent, root, 0);
        this.iconBack = iconBack;
        this.recyclerView = recyclerView;
        this.relativeLayout4 = relativeLayout4;
    }

    public static SavedPostsBinding inflate(LayoutInflater inflater) {
        // The parent is null and attach is false, so the caller must place the root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_save_post, null, false, DataBindingUtil.getDefaultComponent());
    }
}
