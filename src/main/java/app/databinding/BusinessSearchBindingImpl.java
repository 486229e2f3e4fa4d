/*
 * Builds the concrete binding for this screen by walking the root view once with a static
 * id-to-slot table, then handing four of the views it finds to BusinessSearchBinding. It has no
 * variables or observed fields, so its rebinding cycle only moves a dirty-flag word. The trace is
 * -1L at creation, 1 after the constructor's invalidateAll(), and 0 after executeBindings(). The
 * three methods that touch that word lock on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.vector.logomaker.postermaker.R;

public final class BusinessSearchBindingImpl extends BusinessSearchBinding {
    /**
     * Maps each view id to its slot in the bindings array; ids fill slots 1 to 7 and slot 0 is the
     * root layout. Only slots 2, 5, 6 and 7 reach fields, so conTool, txtTitle and cardSearch are
     * looked up but not kept.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until executeBindings() or invalidateAll() changes it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.conTool, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.txtTitle, 3);
        viewIdMap.put(R.id.cardSearch, 4);
        viewIdMap.put(R.id.edtBusiness, 5);
        viewIdMap.put(R.id.recSearchBusiness, 6);
        viewIdMap.put(R.id.btnContinue, 7);
    }

    public BusinessSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 8 is the seven mapped ids plus slot 0 for the root, and bindings[7] is
        // read below, so the count cannot drop.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private BusinessSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7], (TextInputEditText) bindings[5], (AppCompatImageView) bindings[2], (RecyclerView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key that
        // DataBindingUtil.getBinding() reads.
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
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever asks for a rebind.
        return false;
    }
}
