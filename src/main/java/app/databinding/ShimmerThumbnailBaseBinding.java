package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the three views of a shimmer thumbnail, each assigned once in the constructor.
 */
public abstract class ShimmerThumbnailBaseBinding extends ViewDataBinding {
    public final RoundedImageView roundedImage;

    public final AppCompatImageView imageView;

    public final ShimmerFrameLayout shimmerLayout;

    public static final int bindingTag = 0;

    /**
     * Unlike the other bases here, the root comes first and the binding component last, so
     * subclasses must pass arguments in this order.
     */
    public ShimmerThumbnailBaseBinding(View root, AppCompatImageView imageView, ShimmerFrameLayout shimmerLayout, RoundedImageView roundedImage, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.roundedImage = roundedImage;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }
}
