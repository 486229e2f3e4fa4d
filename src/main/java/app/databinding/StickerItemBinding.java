package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds a sticker item's views. imgDownload and imgPremium share a type, so their order must match
 * the parameter list; a swap compiles and binds the wrong view.
 */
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
        super(0, root, bindingComponent);
        this.img = img;
        this.imgDownload = imgDownload;
        this.imgPremium = imgPremium;
        this.shimmerSticker = shimmerSticker;
    }
}
