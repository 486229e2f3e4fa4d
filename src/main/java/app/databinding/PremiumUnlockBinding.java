/*
 * Binds a six-slot layout: a ConstraintLayout root in slot 0, then a rounded image, two text views
 * and two buttons in slots 1 to 5. The constructor passes them to UnlockBaseBinding, where
 * btnPremium (slot 5) becomes firstButton, btnWatchAd (slot 4) secondButton, imgThumb
 * roundedImage, txtUnlock unlockText and txtUnlockTemplate templateText. After tagging the view
 * with this binding, it calls invalidateAll(), so dirtyFlags goes from -1 to 1 and stays nonzero
 * until executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class PremiumUnlockBinding extends UnlockBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PremiumUnlockBinding(DataBindingComponent bindingComponent, View view) {
        // 6 is the root plus the five ids mapped in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private PremiumUnlockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton)bindings[5], (MaterialButton)bindings[4], (RoundedImageView)bindings[1], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Runs at class load, so the map is full before the first constructor calls mapBindings.
        viewIdToIndex.put(R.id.imgThumb, 1);
        viewIdToIndex.put(R.id.txtUnlock, 2);
        viewIdToIndex.put(R.id.txtUnlockTemplate, 3);
        viewIdToIndex.put(R.id.btnWatchAd, 4);
        viewIdToIndex.put(R.id.btnPremium, 5);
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
