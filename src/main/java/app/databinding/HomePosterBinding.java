package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for bindings exposing a premium icon, a shimmer container and a poster thumbnail.
 */
public abstract class HomePosterBinding extends ViewDataBinding {
    public final AppCompatImageView imgPremium;
    public final ShimmerFrameLayout shimmerHome;
    public final RoundedImageView thumbPoster;

    /**
     * The component is the last argument, after the views.
     */
    public HomePosterBinding(View view, AppCompatImageView imgPremium, ShimmerFrameLayout shimmerHome, RoundedImageView thumbPoster, Object component) {
        super(component, view, 0);
        this.imgPremium = imgPremium;
        this.shimmerHome = shimmerHome;
        this.thumbPoster = thumbPoster;
    }
}
