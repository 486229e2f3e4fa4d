/*
 * Finds the dialog's views in one pass over the root and gives DeleteDialogBinding the buttons in
 * slots 3 and 2, in that order, as cancel and delete. The dirty flags go from -1L to 1 in the
 * constructor and to 0 in executeBindings(), which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class DeleteDialogBindingImpl extends DeleteDialogBinding {
    /**
     * ivAlert takes slot 1 but is never handed on, while txtDelete and txtCancel fill the two
     * button fields.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivAlert, 1);
        viewIdMap.put(R.id.txtDelete, 2);
        viewIdMap.put(R.id.txtCancel, 3);
    }

    public DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the three ids plus slot 0, which holds the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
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
        // True until executeBindings() clears the flags. The flags start at all ones.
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
        // Accepts any variable id and reports success without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
