/*
 * Finds the thumbPoster, imgPremium and shimmerHome views of an inflated layout and passes them up
 * to HomePosterBinding. viewIdMap gives the slot each id occupies in the array that mapBindings
 * returns, with the root RelativeLayout in slot 0. The constructor tags the root with this binding
 * and requests a rebind. Because there are no variables or observable fields, the rebind only
 * resets dirtyFlags to 0.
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

public final class HomePosterItemBinding extends HomePosterBinding {
    /**
     * For example, R.id.imgPremium at slot 2 means bindings[2] is the view cast to
     * AppCompatImageView below.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.thumbPoster, 1);
        viewIdMap.put(R.id.imgPremium, 2);
        viewIdMap.put(R.id.shimmerHome, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public HomePosterItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private HomePosterItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the order 2, 3, 1 to match the superclass order of imgPremium,
        // shimmerHome, thumbPoster.
        super(view, (AppCompatImageView) bindings[2], (ShimmerFrameLayout) bindings[3], (RoundedImageView) bindings[1], component);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so DataBindingUtil.getBinding can find this instance from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
