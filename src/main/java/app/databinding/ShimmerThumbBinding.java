/*
 * Defines the binding type for the adapter_sub item layout, with a premium icon, a rounded
 * thumbnail and a shimmer container as final fields. ThumbItemBinding is a concrete subclass. The
 * constructor takes the view first and the binding component last, then stores the views under
 * their field names.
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

public abstract class ShimmerThumbBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatImageView imgPremium;
    public final RoundedImageView imgThumb;
    public final ShimmerFrameLayout shimmerSub;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ShimmerThumbBinding(View view,
                               AppCompatImageView premiumIcon,
                               ShimmerFrameLayout shimmerFrame,
                               RoundedImageView thumbImage,
                               Object obj) {
        // The trailing obj argument becomes ViewDataBinding's first argument. The local field
        // count is 0 because nothing observable is bound.
        super(obj, view, 0);
        this.imgPremium = premiumIcon;
        // thumbImage is stored as imgThumb and shimmerFrame as shimmerSub, so the parameter and
        // field order differ.
        this.imgThumb = thumbImage;
        this.shimmerSub = shimmerFrame;
    }

    public static ShimmerThumbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates adapter_sub with the default component. attachToParent decides whether the root
        // is added to parent immediately.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_sub, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
