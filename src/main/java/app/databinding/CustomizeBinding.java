package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

/**
 * Binds the customize screen. Every view is cast from a fixed slot of the mapped array, and slot 0
 * is always the root ConstraintLayout.
 */
public final class CustomizeBinding extends ShapeableBindingBase {
    /**
     * Maps a layout view id to its array slot. Each index put below is the slot that the private
     * constructor casts to that view's type.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, and is narrowed to 1 when invalidateAll() runs at the end of
     * construction.
     */
    public long dirtyFlags = -1L;

    public CustomizeBinding(DataBindingComponent bindingComponent, View view) {
        // The count 8 is one more than the highest slot the constructor reads (7).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private CustomizeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShapeableImageView)bindings[3], (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[6], (RecyclerView)bindings[5], (RecyclerView)bindings[4]);
        RelativeLayout toolbar = (RelativeLayout)bindings[1];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every view field is assigned and the tag is stored.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears all flags under the instance lock, so hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set under the lock, but requestRebind() is called after the lock is released.
        requestRebind();
    }

    static {
        // Slots 1 to 7 are used without gaps. Slot 0 is never put here because it holds the root.
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.iconBack, 2);
        viewIdToIndex.put(R.id.autoBgRemoval, 3);
        viewIdToIndex.put(R.id.rcyCustomize, 4);
        viewIdToIndex.put(R.id.rcyBackgrounds, 5);
        viewIdToIndex.put(R.id.imgDynamicGallery, 6);
        viewIdToIndex.put(R.id.imgDynamicCamera, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
