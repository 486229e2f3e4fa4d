/*
 * Looks up three ids in the root view and hands the buttons in slots 3 and 2, in that order, to
 * ButtonPairBinding, while the text view in slot 1 is not kept. The dirty-flag methods share the
 * instance lock and update no view, so binding this layout only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class ProUpgradeBindingImpl extends ButtonPairBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.txtW, 1);
        viewIdMap.put(R.id.btnWatchAd, 2);
        viewIdMap.put(R.id.btnBuyPro, 3);
    }

    public ProUpgradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the three ids plus slot 0, which is cast below to ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ProUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btnBuyPro) goes first and slot 2 (btnWatchAd) second, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Reports success for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
