/*
 * Binds a four-slot layout: the ConstraintLayout root in slot 0, a rounded image in slot 1, an
 * image in slot 2 and a ShimmerFrameLayout in slot 3. The constructor passes them to
 * ShimmerThumbnailBaseBinding, so slot 2 becomes imageView, slot 3 shimmerLayout and slot 1
 * roundedImage. The binding is then stored on the view and stays marked dirty until
 * executeBindings() clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class ShimmerImageBinding extends ShimmerThumbnailBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ShimmerImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private ShimmerImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows ShimmerThumbnailBaseBinding, which differs from the other bases:
        // the view comes first and bindingComponent last.
        super(view, (AppCompatImageView)bindings[2], (ShimmerFrameLayout)bindings[3], (RoundedImageView)bindings[1], bindingComponent);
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
        // Filled at class load; for example, imgPremium goes to slot 2, which the constructor
        // casts to AppCompatImageView.
        viewIdToIndex.put(R.id.img, 1);
        viewIdToIndex.put(R.id.imgPremium, 2);
        viewIdToIndex.put(R.id.shimmerBgImage, 3);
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
