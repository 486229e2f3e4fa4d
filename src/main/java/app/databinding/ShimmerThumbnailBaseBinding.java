/*
 * Holds a rounded image, an image view and a ShimmerFrameLayout as final fields, and inflates
 * R.layout.adapter_bg_image with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public abstract class ShimmerThumbnailBaseBinding extends ViewDataBinding {
    public final RoundedImageView roundedImage;

    public final AppCompatImageView imageView;

    public final ShimmerFrameLayout shimmerLayout;

    public static final int bindingTag = 0;

    /**
     * Takes the root view first and the binding component last, unlike the other bases, so callers
     * must pass arguments in this order.
     */
    public ShimmerThumbnailBaseBinding(View root, AppCompatImageView imageView, ShimmerFrameLayout shimmerLayout, RoundedImageView roundedImage, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.roundedImage = roundedImage;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerThumbnailBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent; the concrete class
        // returned comes from the data binding mapper for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_bg_image, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
