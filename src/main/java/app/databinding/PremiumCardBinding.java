/*
 * Abstract holder for imgThumb, premiumIcon and shimmerHomePage, plus a helper that inflates
 * R.layout.adapter_see_more_poster through the default binding component.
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

public abstract class PremiumCardBinding extends ViewDataBinding {
    public final RoundedImageView imgThumb;
    public final AppCompatImageView premiumIcon;
    public final ShimmerFrameLayout shimmerHomePage;

    /**
     * Takes the view first and the component last. imgThumb is passed after the shimmer layout.
     */
    public PremiumCardBinding(View view, AppCompatImageView premiumIcon, ShimmerFrameLayout shimmerHomePage, RoundedImageView imgThumb, Object component) {
        super(component, view, 0);
        this.imgThumb = imgThumb;
        this.premiumIcon = premiumIcon;
        this.shimmerHomePage = shimmerHomePage;
    }

    public static PremiumCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent with attachToParent false gives the root layout params without adding it to the
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_see_more_poster, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
