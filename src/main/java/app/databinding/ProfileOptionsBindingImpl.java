/*
 * Maps three text view ids into a 4-slot array, hands them to the base constructor in reverse slot
 * order, and keeps a dirty-flag word under the instance lock. Slot 0 is cast to ConstraintLayout
 * and its plain tag cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class ProfileOptionsBindingImpl extends ProfileOptionsBinding {
    /**
     * Slots 1 to 3 must match the casts in the private constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.txtSetProfile, 1);
        viewIndexMap.put(R.id.txtEdit, 2);
        viewIndexMap.put(R.id.txtDelete, 3);
    }

    public ProfileOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the highest slot (3) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private ProfileOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reversed order: slot 3 is txtDelete, slot 2 txtEdit and slot 1 txtSetProfile, matching
        // ProfileOptionsBinding's parameters.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // All bits set, so the binding reads as pending until invalidateAll() sets 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) returns this instance through this keyed tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears every flag; afterwards hasPendingBindings() returns false until invalidateAll() marks the binding again.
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
            // Any nonzero value means pending.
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
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no change can arrive.
        return false;
    }
}
