/*
 * Fills the three-view gradient holder from an inflated layout. A static id table drives
 * ViewDataBinding.mapBindings, iconBack and both lists go to the superclass, and the root keeps a
 * tag pointing back to this binding. After construction the binding is marked dirty and a rebind
 * is requested. The rebind only zeroes dirtyFlags, since setVariable stores nothing and
 * onFieldChange never asks for more work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class GradientItemBinding extends GradientColorsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 3 follow declaration order. Slot 0 is taken by the root LinearLayout.
        sparseIntArray.put(R.id.iconBack, 1);
        viewIdMap.put(R.id.rcyLinearGradientColor, 2);
        viewIdMap.put(R.id.rcyRadialGradientColor, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public GradientItemBinding(DataBindingComponent component, View view) {
        // Size 4 covers slots 0 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private GradientItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
        // All bits are set until the invalidateAll call below narrows the value to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True from construction until the scheduled rebind runs executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
