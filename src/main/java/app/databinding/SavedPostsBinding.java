package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are final and set only in the constructor, so they keep the views the subclass passes in;
 * nothing here checks them for null.
 */
public abstract class SavedPostsBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView iconBack;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout4;

    public SavedPostsBinding(Object bindingComponent, View root,
                                final AppCompatImageView iconBack,
                                final RecyclerView recyclerView,
                                final RelativeLayout relativeLayout4) {
        super(0, root, bindingComponent);
        this.iconBack = iconBack;
        this.recyclerView = recyclerView;
        this.relativeLayout4 = relativeLayout4;
    }
}
