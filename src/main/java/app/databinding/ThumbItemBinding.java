/*
 * Connects the adapter_sub thumbnail layout to ShimmerThumbBinding, and keeps one dirty flag. The
 * public constructor has mapBindings fill four slots keyed by viewIndexMap. The private
 * constructor passes the premium icon, shimmer frame and thumbnail to the superclass with the
 * component last, clears the RelativeLayout root's tag, registers the binding and calls
 * invalidateAll. executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class ThumbItemBinding extends ShimmerThumbBinding {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the rebind. No view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means pending: -1 after construction starts, 0x1 after invalidateAll, and 0
            // after executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 0x1 before a rebind is requested outside the lock.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // imgThumb takes slot 1, imgPremium slot 2 and shimmerSub slot 3. The root takes slot 0.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imgThumb, 1);
        viewIndexMap.put(R.id.imgPremium, 2);
        viewIndexMap.put(R.id.shimmerSub, 3);
    }


    public ThumbItemBinding(DataBindingComponent binding, View view) {
        // Four slots hold the root plus three ids.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 4, null, viewIndexMap));
    }

    private ThumbItemBinding(DataBindingComponent binding, View view, Object[] localObjects0) {
        // The superclass expects view, premium icon, shimmer, thumbnail, then the component. So
        // slot 2, slot 3 and slot 1 are passed in that order, followed by binding.
        super(view,
                ((AppCompatImageView) localObjects0[2]), ((ShimmerFrameLayout) localObjects0
                        [3]),
                ((RoundedImageView) localObjects0
                        [1]), binding);
        // These casts recheck slots 2 and 1. A wrong view class throws ClassCastException during
        // construction.
        AppCompatImageView imgPremium = (AppCompatImageView) localObjects0[2];
        RoundedImageView imgThumb = (RoundedImageView) localObjects0[1];
        ((RelativeLayout) localObjects0[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the item's root. The first rebind is then
        // scheduled.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing marks the binding dirty from a field change.
        return false;
    }
}
