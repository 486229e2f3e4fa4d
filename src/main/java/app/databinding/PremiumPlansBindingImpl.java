/*
 * Concrete binding for the premium plans layout, created when that layout is inflated through data
 * binding. The public constructor asks mapBindings to walk the view tree and place each view whose
 * id is in viewIdMap at its mapped slot, with the ConstraintLayout root at slot 0. The private
 * constructor casts those slots into the order PremiumPlansBinding expects, tags the root and
 * marks the binding dirty. The layout declares no variables, so each rebind only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.autoscroll.InfiniteAutoScrollRecyclerView;

public final class PremiumPlansBindingImpl extends PremiumPlansBinding {
    /**
     * Seventeen ids fill slots 1 to 17; with root slot 0 this gives the array size 18 passed to
     * mapBindings, so adding an id here means raising that count too.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imgPremium, 1);
        viewIdMap.put(R.id.imgPremiumBack, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.llYearly, 4);
        viewIdMap.put(R.id.rbYear, 5);
        viewIdMap.put(R.id.txtYearPrize, 6);
        viewIdMap.put(R.id.llMonthly, 7);
        viewIdMap.put(R.id.rbMonth, 8);
        viewIdMap.put(R.id.txtMonthPrize, 9);
        viewIdMap.put(R.id.llWeekly, 10);
        viewIdMap.put(R.id.rbWeek, 11);
        viewIdMap.put(R.id.txtWeekPrize, 12);
        viewIdMap.put(R.id.btnContinue, 13);
        viewIdMap.put(R.id.txtPurchaseCancel, 14);
        viewIdMap.put(R.id.txtPurchaseDescOne, 15);
        viewIdMap.put(R.id.txtPurchaseDescTwo, 16);
        viewIdMap.put(R.id.txtPrivacy, 17);
    }

    public PremiumPlansBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIdMap));
    }

    private PremiumPlansBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException. The argument order decides which field receives which slot.
        super(bindingComponent, view, (MaterialButton) objArr[13], (AppCompatImageView) objArr[2], (LinearLayout) objArr[7], (LinearLayout) objArr[10], (LinearLayout) objArr[4], (AppCompatRadioButton) objArr[8], (AppCompatRadioButton) objArr[11], (AppCompatRadioButton) objArr[5], (InfiniteAutoScrollRecyclerView) objArr[3], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[6]);
        // Setting every bit before invalidateAll, which then stores 1, means hasPendingBindings
        // reports a pending rebind from the start.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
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
        // requestRebind is called after the lock is released and schedules executeBindings for
        // later rather than running it now.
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
