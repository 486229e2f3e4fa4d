/*
 * Resolves a three-id image item into four slots and passes three views to ShimmerItemBinding: the
 * premium icon (2), the shimmer layout (3) and the rounded image (1). Its base constructor takes
 * the root first and the binding component last, unlike the other bindings here. Rebinding only
 * moves the dirty-flag word from 1 to 0 and leaves the views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class ShimmerImageBindingImpl extends ShimmerItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits set at creation, so hasPendingBindings() is true from the start.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.img, 1);
        viewIdMap.put(R.id.imgPremium, 2);
        viewIdMap.put(R.id.shimmerBgImage, 3);
    }

    public ShimmerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the three ids plus slot 0, the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ShimmerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root comes first and bindingComponent last, with the views in between in the order
        // premium icon, shimmer layout, rounded image.
        super(root, (AppCompatImageView) bindings[2], (ShimmerFrameLayout) bindings[3], (RoundedImageView) bindings[1], bindingComponent);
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
            // Returns true for both -1L and 1, and only executeBindings() brings the word to 0.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
