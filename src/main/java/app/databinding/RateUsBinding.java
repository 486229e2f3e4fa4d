/*
 * Connects a rating dialog layout to RateUsDialogBinding, and keeps one dirty flag. The public
 * constructor has mapBindings fill twelve slots keyed by viewIndexMap. The private constructor
 * passes the button, five star images, close icon and rate icon to the superclass, casts the
 * remaining slots, clears the root tag, registers the binding on the view and calls invalidateAll.
 * executeBindings only resets the flag, so no view values are bound during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class RateUsBinding extends RateUsDialogBinding {

    public static final SparseIntArray viewIndexMap;

    /**
     * All bits are set until the constructor's invalidateAll() call narrows them to 0x1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind consists only of clearing the flag. No view is touched.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for both -1 and 0x1, and false only after executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x1 rather than adding a bit, so any earlier value is replaced.
            // requestRebind runs outside the lock.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Ids take slots 1 to 11 in layout order. For example, btnRateUs is 11 and the five star
        // images img1 to img5 are 5 to 9. Slot 0 is the ConstraintLayout root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.txtTitle, 1);
        viewIndexMap.put(R.id.imgClose, 2);
        viewIndexMap.put(R.id.imgRate, 3);
        viewIndexMap.put(R.id.rateBar, 4);
        viewIndexMap.put(R.id.img1, 5);
        viewIndexMap.put(R.id.img2, 6);
        viewIndexMap.put(R.id.img3, 7);
        viewIndexMap.put(R.id.img4, 8);
        viewIndexMap.put(R.id.img5, 9);
        viewIndexMap.put(R.id.txtRateUsDesc, 10);
        viewIndexMap.put(R.id.btnRateUs, 11);
    }


    public RateUsBinding(DataBindingComponent binding, View view) {
        // Twelve slots hold the root plus eleven ids. Adding an id with index 12 would need the
        // count raised to 13.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 12, null, viewIndexMap));
    }

    private RateUsBinding(DataBindingComponent binding, View view, Object[] localObjects0) {
        // The superclass wants the button first, then the stars, then the close and rate icons. So
        // the slots go up as 11, 5, 6, 7, 8, 9, 2, 3. Reordering them would assign the wrong view
        // to a field.
        super(binding, view,
                ((AppCompatButton) localObjects0[11]),
                ((AppCompatImageView) localObjects0[5]),
                ((AppCompatImageView) localObjects0[6]),
                ((AppCompatImageView) localObjects0[7]),
                ((AppCompatImageView) localObjects0[8]),
                ((AppCompatImageView) localObjects0[9]),
                ((AppCompatImageView) localObjects0[2]),
                ((AppCompatImageView) localObjects0[3]));
        // The following casts repeat the slot-to-type mapping. A slot whose view is not of the
        // cast class throws ClassCastException during construction.
        AppCompatButton btnRateUs = (AppCompatButton) localObjects0[11];
        AppCompatImageView img1 = (AppCompatImageView) localObjects0[5];
        AppCompatImageView img2 = (AppCompatImageView) localObjects0[6];
        AppCompatImageView img3 = (AppCompatImageView) localObjects0[7];
        AppCompatImageView img4 = (AppCompatImageView) localObjects0[8];
        AppCompatImageView img5 = (AppCompatImageView) localObjects0[9];
        AppCompatImageView imgClose = (AppCompatImageView) localObjects0[2];
        AppCompatImageView imgRate = (AppCompatImageView) localObjects0[3];
        // The rateBar slot (4) must be a LinearLayout, and the two text slots (1 and 10) must be
        // AppCompatTextView.
        LinearLayout rateBar = (LinearLayout) localObjects0[4];
        AppCompatTextView rateUsDesc = (AppCompatTextView) localObjects0[10];
        AppCompatTextView title = (AppCompatTextView) localObjects0[1];
        ((ConstraintLayout) localObjects0[0]).setTag(null);
        // Stores the binding under R.id.dataBinding so DataBindingUtil can find it, then schedules
        // the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and value, including null, without storing or reading
        // either.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so field changes never mark the
        // binding dirty.
        return false;
    }
}
