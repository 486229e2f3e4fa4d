package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ShimmerItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final RoundedImageView imgThumb;
    public final AppCompatImageView imgPremium;
    public final ShimmerFrameLayout shimmerSub;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Same argument order as ShimmerThumbBinding: view, premium icon, shimmer, thumb, then obj.
     * The fourth argument, the thumb, is stored in imgThumb.
     */
    public ShimmerItemBinding(View view,
                              AppCompatImageView premiumIcon,
                              ShimmerFrameLayout shimmer,
                              RoundedImageView thumbImage, Object obj) {
        super(0, view, obj);
        this.imgThumb = thumbImage;
        this.imgPremium = premiumIcon;
        this.shimmerSub = shimmer;
    }
}
