/*
 * Defines the binding type for the adapter_dynamic_pattern item layout, with a rounded thumbnail,
 * a premium icon and a ShimmerFrameLayout as final fields. The constructor takes the binding
 * component last and forwards it first to ViewDataBinding, and inflate creates the binding for an
 * adapter parent.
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

public abstract class ShimmerItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final RoundedImageView imgThumb;
    public final AppCompatImageView imgPremium;
    public final ShimmerFrameLayout shimmerSub;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ShimmerItemBinding(View view,
                              AppCompatImageView premiumIcon,
                              ShimmerFrameLayout shimmer,
                              RoundedImageView thumbImage, Object obj) {
        // obj arrives as the last parameter but is passed first to ViewDataBinding, together with
        // 0 local fields.
        super(obj, view, 0);
        this.imgThumb = thumbImage;
        this.imgPremium = premiumIcon;
        this.shimmerSub = shimmer;
    }

    public static ShimmerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the item root. It is attached during inflation
        // only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dynamic_pattern, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
