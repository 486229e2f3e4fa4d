package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vector.logomaker.postermaker.R.ViewIdentifiers;

/**
 * Five slots: the root ConstraintLayout at 0 and the four sticker views at 1 to 4.
 */
public final class StickerItemBindingImpl extends StickerItemBinding  {

    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(ViewIdentifiers.img, 1);
        idIndexMap.put(ViewIdentifiers.imgPremium, 2);
        idIndexMap.put(ViewIdentifiers.imgDownload, 3);
        idIndexMap.put(ViewIdentifiers.shimmerSticker, 4);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public StickerItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // 5 is the largest mapped slot, 4, plus one.
        Object[] bindings = ViewDataBinding.h(bindingComponent, root, 5, null, idIndexMap);

        final AppCompatImageView img = (AppCompatImageView) bindings[1];

        final AppCompatImageView imgDownload = (AppCompatImageView) bindings[3];

        final AppCompatImageView imgPremium = (AppCompatImageView) bindings[2];

        final ShimmerFrameLayout shimmerSticker = (ShimmerFrameLayout) bindings[4];


        // Parameter order is img, imgDownload, imgPremium, shimmerSticker, so slot 3 is passed
        // before slot 2; both are AppCompatImageViews, and a swap would still compile.
        super(bindingComponent, root,
                img,
                imgDownload,
                imgPremium,
                shimmerSticker);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ViewIdentifiers.dataBinding, this);
        f();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void f(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so i() never runs inside this method's synchronized
        // block.
        i();
    }

}
