/*
 * Maps four view ids into a 5-slot array, hands all four views to the base constructor, and keeps
 * a dirty-flag word under the instance lock. Unlike the other bindings here, slot 0 is never cast;
 * the root's plain tag is cleared through the root parameter, so the root may be any View type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class RatioItemBindingImpl extends RatioItemBinding {
    /**
     * Slots 1 to 4; each must match a cast in the private constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.rlRatio, 1);
        viewIndexMap.put(R.id.imgItem, 2);
        viewIndexMap.put(R.id.txtRatio, 3);
        viewIndexMap.put(R.id.txtDynamicName, 4);
    }

    public RatioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot (4) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private RatioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlRatio is taken from slot 1, its mapped id. txtDynamicName is slot 4 and txtRatio is
        // slot 3, matching the superclass parameter order.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the plain tag on the root itself, since no slot-0 cast exists here.
        root.setTag(null);
        // The keyed tag is separate from the plain tag, so this survives the line above.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears all flags; hasPendingBindings() then returns false until invalidateAll() runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this never has a change to report.
        return false;
    }
}
