/*
 * Abstract holder for imgMoreThumb, imgPremium and shimmerSeeMore, with a helper that inflates
 * R.layout.adapter_search_cat_list using the default binding component.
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

public abstract class SeeMoreCardBinding extends ViewDataBinding {
    public final RoundedImageView imgMoreThumb;
    public final AppCompatImageView imgPremium;
    public final ShimmerFrameLayout shimmerSeeMore;

    /**
     * Parameter order is view, icon, shimmer, thumbnail, component, which differs from the field
     * order.
     */
    public SeeMoreCardBinding(View view, AppCompatImageView imgPremium, ShimmerFrameLayout shimmerSeeMore, RoundedImageView imgMoreThumb, Object component) {
        super(component, view, 0);
        this.imgMoreThumb = imgMoreThumb;
        this.imgPremium = imgPremium;
        this.shimmerSeeMore = shimmerSeeMore;
    }

    public static SeeMoreCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to the parent as part of inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_search_cat_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
