/*
 * Abstract holder for thumbPoster, imgPremium and a ShimmerFrameLayout, with a helper that
 * inflates R.layout.item_main_poster through the default binding component.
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

public abstract class HomePosterBinding extends ViewDataBinding {
    public final AppCompatImageView imgPremium;
    public final ShimmerFrameLayout shimmerHome;
    public final RoundedImageView thumbPoster;

    /**
     * The view comes first and the component last, unlike ViewDataBinding's own constructor order.
     * Subclasses must call super in this order.
     */
    public HomePosterBinding(View view, AppCompatImageView imgPremium, ShimmerFrameLayout shimmerHome, RoundedImageView thumbPoster, Object component) {
        super(component, view, 0);
        this.imgPremium = imgPremium;
        this.shimmerHome = shimmerHome;
        this.thumbPoster = thumbPoster;
    }

    /**
     * A non-null parent supplies layout params. Passing attachToParent as true also adds the root
     * to that parent.
     */
    public static HomePosterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_poster, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
