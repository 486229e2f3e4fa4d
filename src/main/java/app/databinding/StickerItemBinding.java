/*
 * Holds one sticker cell's views: the sticker image, a download icon, a premium icon and a shimmer
 * layout, all stored by the constructor. inflate forwards a parent so an adapter can inflate cells
 * with its layout params.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vector.logomaker.postermaker.R;

public abstract class StickerItemBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final AppCompatImageView img;
    public final AppCompatImageView imgDownload;
    public final AppCompatImageView imgPremium;
    public final ShimmerFrameLayout shimmerSticker;

    public StickerItemBinding(Object bindingComponent, View root,
                                 final AppCompatImageView img,
                                 final AppCompatImageView imgDownload,
                                 final AppCompatImageView imgPremium,
                                 final ShimmerFrameLayout shimmerSticker) {
        // 0 observable local fields, so nothing is watched.
        super(bindingComponent, root, 0);
        this.img = img;
        this.imgDownload = imgDownload;
        this.imgPremium = imgPremium;
        this.shimmerSticker = shimmerSticker;
    }

    public static StickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the caller adds the cell; with true it joins parent at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_stickers, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
