/*
 * Maps five view ids into a 6-slot array and passes three of the views to the base constructor;
 * conTool and scrollPattern are looked up and dropped. A dirty-flag word under the instance lock
 * records whether a rebind is pending, and executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class PatternBindingImpl extends PatternBinding {
    /**
     * Slot table for mapBindings; slots 2, 4 and 5 are the ones cast in the private constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.conTool, 1);
        viewIndexMap.put(R.id.iconBack, 2);
        viewIndexMap.put(R.id.scrollPattern, 3);
        viewIndexMap.put(R.id.listPatternTags, 4);
        viewIndexMap.put(R.id.rcyPattern, 5);
    }

    public PatternBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot (5) plus one; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private PatternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is listPatternTags and slot 5 rcyPattern, so a mismatch here would exchange the
        // two lists.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[5]);
        // Nonzero, so the binding counts as pending even before invalidateAll() narrows it to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the binding tag is set, so the root already refers to this binding when invalidateAll()
        // calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No adapter or item is set here; the only effect is resetting the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings() and invalidateAll() write under.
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
        // Called once the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this is never given a change to handle.
        return false;
    }
}
