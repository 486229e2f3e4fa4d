/*
 * Defines the rating dialog's binding type. It exposes a rate button, five star images, a close
 * icon and a rate icon as final fields set once by the constructor, and tracks no observable
 * fields. RateUsBinding is a concrete subclass that fills these from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RateUsDialogBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatButton btnRateUs;
    public final AppCompatImageView img1;
    public final AppCompatImageView img2;
    public final AppCompatImageView img3;
    public final AppCompatImageView img4;
    public final AppCompatImageView img5;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView imgRate;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RateUsDialogBinding(Object obj,
                               View view,
                               AppCompatButton rateNowButton,
                               AppCompatImageView starIcon1,
                               AppCompatImageView starIcon2,
                               AppCompatImageView starIcon3,
                               AppCompatImageView starIcon4,
                               AppCompatImageView starIcon5,
                               AppCompatImageView closeIcon,
                               AppCompatImageView rateIcon) {
        // Local field count 0, matching LOCAL_FIELD_COUNT.
        super(obj, view, 0);
        // The arguments are stored in order: button, star icons 1 to 5 into img1 to img5, then
        // close and rate icons. A caller passing the stars in a different order changes which view
        // each imgN refers to.
        this.btnRateUs = rateNowButton;
        this.img1 = starIcon1;
        this.img2 = starIcon2;
        this.img3 = starIcon3;
        this.img4 = starIcon4;
        this.img5 = starIcon5;
        this.imgClose = closeIcon;
        this.imgRate = rateIcon;
    }

}
