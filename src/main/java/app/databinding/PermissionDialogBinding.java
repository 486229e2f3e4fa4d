/*
 * Binds a dialog layout with a ConstraintLayout root and passes its MaterialButton and one text
 * view to the ButtonTextBinding superclass. mapBindings fills an array from viewIdMap, and the
 * private constructor casts the slots it needs. It then registers the binding on the view and
 * schedules a first rebind. The layout declares no variables, so executeBindings only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class PermissionDialogBinding extends ButtonTextBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imgOne, 1);
        viewIdMap.put(R.id.txtDes, 2);
        viewIdMap.put(R.id.txtAllow, 3);
        viewIdMap.put(R.id.txtNotNow, 4);
    }

    public PermissionDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Only slots 3 and 4 reach the superclass; slots 1 and 2 are collected by mapBindings but
        // held by no field. If the layout holds a view of another type at either slot, the cast
        // throws ClassCastException.
        super(bindingComponent, view, (MaterialButton) objArr[3], (AppCompatTextView) objArr[4]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        // Tagging the view with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
