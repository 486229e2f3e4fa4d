/*
 * Binds a five-slot layout whose root LinearLayout is slot 0 and whose card, RelativeLayout and
 * two images are mapped to slots 1 to 4. The constructor passes the rounded image from slot 3, the
 * RelativeLayout from slot 2 and the image from slot 4 to the base class. It then tags the view
 * and calls invalidateAll(). executeBindings() only resets dirtyFlags, so a pending rebind changes
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class PosterItemBinding extends ItemImageBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PosterItemBinding(DataBindingComponent bindingComponent, View view) {
        // Slot count 5 covers the root and the four ids in viewIdToIndex; a smaller count would
        // leave no room for slot 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private PosterItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView)bindings[3], (RelativeLayout)bindings[2], (AppCompatImageView)bindings[4]);
        MaterialCardView header = (MaterialCardView)bindings[1];
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings() return false until invalidateAll() sets the flag again.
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
        // Filled at class load, before any constructor reads slots; for example, item_image goes
        // to slot 3, which the constructor casts to RoundedImageView.
        viewIdToIndex.put(R.id.header, 1);
        viewIdToIndex.put(R.id.lay, 2);
        viewIdToIndex.put(R.id.item_image, 3);
        viewIdToIndex.put(R.id.view_image, 4);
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
