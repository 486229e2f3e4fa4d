package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

/**
 * Six slots: the root RelativeLayout at 0 and five mapped ids at 1 to 5.
 */
public final class SavedPostsBindingImpl extends SavedPostsBinding {

    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.ViewIdentifiers.toolbar, 1);
        idIndexMap.put(R.ViewIdentifiers.iconBack, 2);
        idIndexMap.put(R.ViewIdentifiers.txtTitle, 3);
        idIndexMap.put(R.ViewIdentifiers.rlEmptyView, 4);
        idIndexMap.put(R.ViewIdentifiers.rcyMySavePost, 5);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public SavedPostsBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.h(bindingComponent, root, 6, null, idIndexMap);
        final AppCompatImageView iconBack = (AppCompatImageView) bindings[2];

        // recyclerView is the view with id rcyMySavePost, and relativeLayout4 the one with id
        // rlEmptyView; the field names do not follow the ids.
        final RecyclerView recyclerView = (RecyclerView) bindings[5];

        final RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];

        final RelativeLayout toolbar = (RelativeLayout) bindings[1];

        final AppCompatTextView txtTitle = (AppCompatTextView) bindings[3];


        // Only three views reach the parent, and their order must match its parameters.
        super(bindingComponent, root,
                iconBack,
                recyclerView,
                relativeLayout4);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The key must be a resource id, or View.setTag throws IllegalArgumentException.
        root.setTag(R.ViewIdentifiers.dataBinding, this);
        f();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void f(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        i();
    }

}
