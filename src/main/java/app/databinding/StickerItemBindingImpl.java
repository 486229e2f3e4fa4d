/*
 * Binds one sticker cell. mapBindings fills a 5-slot array via idIndexMap, and the constructor
 * passes all four mapped views to StickerItemBinding, tags the root and calls invalidateAll(). The
 * flag that call sets stays 1 until executeBindings() resets it to 0, both under the instance
 * lock. There are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vector.logomaker.postermaker.R;

public final class StickerItemBindingImpl extends StickerItemBinding  {

    /**
     * Slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.img, 1);
        idIndexMap.put(R.id.imgPremium, 2);
        idIndexMap.put(R.id.imgDownload, 3);
        idIndexMap.put(R.id.shimmerSticker, 4);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public StickerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is one past the highest slot, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private StickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to imgDownload and slot 2 to imgPremium, following the parent's parameter
        // order rather than the map's.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (ShimmerFrameLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // -1 or 1 both mean pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so requestRebind() never runs inside this method's synchronized
        // block.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
