/*
 * Finds the two item views by id, hands them to the base constructor, and tracks a single
 * dirty-flag word under the instance lock. mapBindings fills a 3-slot array: slots 1 and 2 come
 * from viewIndexMap, and slot 0 is cast to ConstraintLayout and has its plain tag cleared.
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test that word; no
 * view content is ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public final class CollectionItemBindingImpl extends CollectionItemBinding {
    /**
     * Slots 1 and 2 here must equal the indices cast in the private constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.latestCollectionThumb, 1);
        viewIndexMap.put(R.id.txtCollection, 2);
    }

    public CollectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the two mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private CollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes latestCollectionThumb and slot 2 txtCollection, following the superclass
        // parameter order.
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Every bit set, so hasPendingBindings() is true until invalidateAll() narrows the value to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance, e.g. when a recycled row view
        // is rebound.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The whole effect; no view values change.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads under the lock that executeBindings() and invalidateAll() write under, so a change made on another thread is
     * seen.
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
        // Outside the lock, so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0 in the base constructor), so nothing reaches
        // here.
        return false;
    }
}
