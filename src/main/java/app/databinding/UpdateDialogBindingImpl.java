/*
 * Resolves the update dialog's five ids into six slots and passes slot 4 as cancelTextView and
 * slot 5 as updateButton to UpdateDialogBinding. The image and two title texts in slots 1 to 3 are
 * found but not kept. With no variables, the dirty-flag word is the only state: -1L at creation, 1
 * after the constructor and 0 after executeBindings().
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

public final class UpdateDialogBindingImpl extends UpdateDialogBinding {
    /**
     * btnRequiredCancel maps to slot 4 and is cast to AppCompatTextView, not MaterialButton, to
     * match the base field type.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imgPlayStore, 1);
        viewIdMap.put(R.id.txtUpdateTitle, 2);
        viewIdMap.put(R.id.txtUpdateTitleDesc, 3);
        viewIdMap.put(R.id.btnRequiredCancel, 4);
        viewIdMap.put(R.id.btnRequiredUpdate, 5);
    }

    public UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the five ids plus the root ConstraintLayout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[4], (MaterialButton) bindings[5]);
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
                // Any non-zero word, including the initial -1L, means bindings are pending.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets the flags to exactly bit 0 under the lock, then calls requestRebind() outside it.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
