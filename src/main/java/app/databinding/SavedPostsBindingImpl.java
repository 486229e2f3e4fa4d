/*
 * Binds the saved-posts screen. mapBindings fills a 6-slot array from idIndexMap, and the
 * constructor hands the back icon, list and empty-state layout to SavedPostsBinding. It then casts
 * the toolbar and title slots into locals, tags the root and marks the binding dirty. Under the
 * instance lock, the flag is set to 1 by invalidateAll() and reset to 0 by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class SavedPostsBindingImpl extends SavedPostsBinding {

    /**
     * Slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.toolbar, 1);
        idIndexMap.put(R.id.iconBack, 2);
        idIndexMap.put(R.id.txtTitle, 3);
        idIndexMap.put(R.id.rlEmptyView, 4);
        idIndexMap.put(R.id.rcyMySavePost, 5);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public SavedPostsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is one past the highest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndexMap));
    }

    private SavedPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView is the view with id rcyMySavePost, and relativeLayout4 the one with id
        // rlEmptyView; the field names do not follow the ids.
        // Only three views reach the parent, and their order must match its parameters.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[5],
                (RelativeLayout) bindings[4]);
        // toolbar and txtTitle are cast to check their types; neither is kept after the
        // constructor.
        final RelativeLayout toolbar = (RelativeLayout) bindings[1];

        final AppCompatTextView txtTitle = (AppCompatTextView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, whether -1 or 1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; only the flag resets.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
