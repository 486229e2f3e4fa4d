/*
 * Maps the image card layout into five slots and passes three views to LayoutItemBinding, in this
 * order: the image view in slot 3, the RelativeLayout in slot 2 and the image view in slot 4. The
 * header in slot 1 is looked up but not passed. The binding has no variables, so invalidating and
 * executing only set the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class ImageCardBindingImpl extends LayoutItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.lay, 2);
        viewIdMap.put(R.id.item_image, 3);
        viewIdMap.put(R.id.view_image, 4);
    }

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the four ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (RelativeLayout) bindings[2], (AppCompatImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears every dirty bit under the same lock that hasPendingBindings() and invalidateAll() take.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The word is -1L before the constructor ends, 1 after its invalidateAll() and 0 after
            // executeBindings(). Only the last value returns false.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
