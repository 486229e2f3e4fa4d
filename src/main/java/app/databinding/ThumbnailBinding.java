/*
 * Binds a four-slot layout: the ConstraintLayout root in slot 0, a rounded image in slot 1, an
 * image in slot 2 and a ShimmerFrameLayout in slot 3. The constructor passes the image, root,
 * shimmer layout and rounded image to its base class, clears a tag through the base's rootLayout
 * field, stores this binding under R.id.dataBinding and calls invalidateAll(). A rebind only
 * resets dirtyFlags to 0.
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

public final class ThumbnailBinding extends ShimmerBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ThumbnailBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root plus the three ids mapped in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private ThumbnailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0], (ShimmerFrameLayout)bindings[3], (RoundedImageView)bindings[1]);
        this.rootLayout.setTag(null);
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
        // Runs at class load; for example, thumbnail_image goes to slot 1, which the constructor
        // casts to RoundedImageView.
        viewIdToIndex.put(R.id.thumbnail_image, 1);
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
