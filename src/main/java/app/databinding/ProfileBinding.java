/*
 * Exposes the activity_profile layout's back icon, profile image, six LinearLayout option rows and
 * a version label as final fields, set positionally by a subclass constructor. inflate() builds
 * the layout with no parent and the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final AppCompatImageView iconBack;
    public final RoundedImageView imgPro;
    public final LinearLayout llDownloads;
    public final LinearLayout llFeedback;
    public final LinearLayout llMyBusiness;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final AppCompatTextView txtVersion;

    public ProfileBinding(Object dataBindingComponent, View root, AppCompatImageView iconBack, RoundedImageView imgPro, LinearLayout llDownloads, LinearLayout llFeedback, LinearLayout llMyBusiness, LinearLayout llPrivacy, LinearLayout llRate, LinearLayout llShare, AppCompatTextView txtVersion) {
        // Zero observable local fields are registered for this binding.
        super(dataBindingComponent, root, 0);
        this.iconBack = iconBack;
        this.imgPro = imgPro;
        this.llDownloads = llDownloads;
        this.llFeedback = llFeedback;
        this.llMyBusiness = llMyBusiness;
        this.llPrivacy = llPrivacy;
        this.llRate = llRate;
        this.llShare = llShare;
        this.txtVersion = txtVersion;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        // Returns an unattached root; the caller must install binding.getRoot(), e.g. through
        // setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, DataBindingUtil.getDefaultComponent());
    }
}
