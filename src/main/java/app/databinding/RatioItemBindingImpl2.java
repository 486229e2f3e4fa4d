/*
 * Binds one ratio item. mapBindings fills a 5-slot array using idIndexMap, and the constructor
 * casts the image and the two text slots into RatioItemBinding2, tags the root and calls
 * invalidateAll(). After that, executeBindings() only clears the pending flag, since there are no
 * variables to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class RatioItemBindingImpl2 extends RatioItemBinding2 {

    /**
     * Slots 1 to 4; slot 0 holds the root and is not listed.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.rlRatio, 1);
        idIndexMap.put(R.id.imgItem, 2);
        idIndexMap.put(R.id.txtRatio, 3);
        idIndexMap.put(R.id.txtDynamicName, 4);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public RatioItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private RatioItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to txtDynamicName and slot 3 to txtRatio because the parent's parameters
        // list them in that order.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        // rlRatio is type-checked by the cast but not stored.
        final RelativeLayout rlRatio = (RelativeLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The rebind is requested only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
