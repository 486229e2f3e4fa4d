package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ShimmerThumbBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatImageView imgPremium;
    public final RoundedImageView imgThumb;
    public final ShimmerFrameLayout shimmerSub;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The view comes first and obj last. The parameter order (premium, shimmer, thumb) differs
     * from the field order (premium, thumb, shimmer), so each argument is matched by its type.
     */
    public ShimmerThumbBinding(View view,
                               AppCompatImageView premiumIcon,
                               ShimmerFrameLayout shimmerFrame,
                               RoundedImageView thumbImage,
                               Object obj) {
        super(0, view, obj);
        this.imgPremium = premiumIcon;
        this.imgThumb = thumbImage;
        this.shimmerSub = shimmerFrame;
    }

}
