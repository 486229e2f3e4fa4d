/*
 * Binds a five-slot layout: slot 0 is the root, and ids map the title, the close image and two
 * buttons to slots 1 to 4. The constructor gives the base class the buttons from slots 4 and 3, in
 * that order, and the image from slot 2, then tags the view with this binding. dirtyFlags starts
 * at -1, becomes 1 through invalidateAll() and is cleared by executeBindings(); no view is written
 * during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class LogoDialogBinding extends DialogButtonsBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public LogoDialogBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the slot count: the root plus the four ids registered in the static block below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private LogoDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton)bindings[4], (MaterialButton)bindings[3], (AppCompatImageView)bindings[2]);
        AppCompatTextView titleText = (AppCompatTextView)bindings[1];
        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after the tag is set. From here hasPendingBindings() returns true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Slot numbers here must match the indices cast in the constructor; btnClearLogo at slot 4
        // becomes the first button argument.
        viewIdToIndex.put(R.id.txtTitle, 1);
        viewIdToIndex.put(R.id.imgClose, 2);
        viewIdToIndex.put(R.id.btnEditLogo, 3);
        viewIdToIndex.put(R.id.btnClearLogo, 4);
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
