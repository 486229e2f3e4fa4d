/*
 * Looks up the layout's views by id, passes the twelve the base class exposes to its constructor,
 * and keeps a dirty-flag word guarded by the instance lock. mapBindings walks the root's view tree
 * and fills a 17-slot array, using viewIndexMap to turn each view id into a slot. Views mapped but
 * not passed on, such as conTool, txtTitle, sBusiness and cvBusinessDetails, are found and then
 * dropped. executeBindings only resets the flags, so nothing is written to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.vector.logomaker.postermaker.R;

public final class BusinessEditBindingImpl extends BusinessEditBinding {
    /**
     * View id to slot table read by mapBindings; each slot must match the index the private
     * constructor casts, e.g. R.id.btnClear goes to 15, which becomes the btnClear argument.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.conTool, 1);
        viewIndexMap.put(R.id.iconBack, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
        viewIndexMap.put(R.id.sBusiness, 4);
        viewIndexMap.put(R.id.cvBusinessDetails, 5);
        viewIndexMap.put(R.id.ivCategoryLogo, 6);
        viewIndexMap.put(R.id.tvCategoryName, 7);
        viewIndexMap.put(R.id.cvEditCategory, 8);
        viewIndexMap.put(R.id.ivLogo, 9);
        viewIndexMap.put(R.id.edtBusinessName, 10);
        viewIndexMap.put(R.id.edtMobile, 11);
        viewIndexMap.put(R.id.edtEmail, 12);
        viewIndexMap.put(R.id.edtWebLink, 13);
        viewIndexMap.put(R.id.edtAddress, 14);
        viewIndexMap.put(R.id.btnClear, 15);
        viewIndexMap.put(R.id.btnSubmit, 16);
    }

    public BusinessEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot in viewIndexMap (16), so every index fits; the null
        // means no included layouts are described.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexMap));
    }

    private BusinessEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is by slot, so a view of another class under a mapped id fails here with
        // ClassCastException, and a view absent from the layout leaves its field null.
        super(bindingComponent, root, (MaterialButton) bindings[15], (MaterialButton) bindings[16], (ShapeableImageView) bindings[8], (TextInputEditText) bindings[14], (TextInputEditText) bindings[10], (TextInputEditText) bindings[12], (TextInputEditText) bindings[11], (TextInputEditText) bindings[13], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[7]);
        // Every bit set until invalidateAll() replaces the value with 1, so hasPendingBindings() is true from construction on.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key so DataBindingUtil.getBinding(root) can
        // return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the only effect; no value is computed or applied to a view.
            this.dirtyFlags = 0;
        }
    }

    /**
     * True while any flag is set. Of the methods here, only executeBindings() clears the flags.
     */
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after leaving the synchronized block, so scheduling the rebind never holds this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for every variableId; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so there is no registered observable whose
        // change could arrive here.
        return false;
    }
}
