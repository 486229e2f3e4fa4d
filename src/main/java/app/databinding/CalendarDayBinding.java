/*
 * Wraps one inflated layout whose root and three child views are collected into a four-slot array
 * by a single mapBindings pass, guided by the static id-to-slot map. The constructor passes the
 * image and both text views to the base class, stores this binding on the view and marks it dirty.
 * dirtyFlags is the only per-instance state: invalidateAll() sets it to 1, executeBindings()
 * clears it and hasPendingBindings() tests it, each under the instance lock. No variables or
 * observable fields are bound, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class CalendarDayBinding extends RoundedItemBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public CalendarDayBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 holds the root, and slots 1 to 3 take the views listed in viewIdToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private CalendarDayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Stores the binding under the R.id.dataBinding key, where DataBindingUtil.getBinding can
        // later find it from the view.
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
        viewIdToIndex.put(R.id.calImg, 1);
        viewIdToIndex.put(R.id.txtPlanDayName, 2);
        viewIdToIndex.put(R.id.txtPlanDate, 3);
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
