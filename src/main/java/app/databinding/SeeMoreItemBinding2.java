/*
 * Binds an item whose RelativeLayout root holds a rounded thumbnail, an image view and a shimmer
 * layout, and passes them to the PremiumCardBinding superclass. mapBindings builds a four-slot
 * array with the root at slot 0. The private constructor casts slots 2, 3 and 1 into the
 * superclass. The binding then tags the view with itself and schedules a rebind, which only clears
 * dirtyFlags because the layout has no variables.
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

public final class SeeMoreItemBinding2 extends PremiumCardBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imgMoreThumb, 1);
        viewIdMap.put(R.id.imgPremium, 2);
        viewIdMap.put(R.id.shimmerSeeMore, 3);
    }

    public SeeMoreItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private SeeMoreItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // This superclass takes the view first and the DataBindingComponent last, so the arguments
        // must follow its own order, not the one the other bindings use.
        super(view, (AppCompatImageView) objArr[2], (ShimmerFrameLayout) objArr[3], (RoundedImageView) objArr[1], bindingComponent);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        relativeLayout.setTag(null);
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
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, such as the 1 set by invalidateAll or the
            // initial -1.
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
