/*
 * Exposes nine views of the share screen: a watermark button, four share text views, three image
 * views and the root LinearLayout, each set once by the constructor. inflate() builds
 * activity_share_image with no parent, so the returned root is unattached and its XML layout
 * params are not resolved against any parent. The base binding is told it observes no fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public abstract class ShareImageBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final MaterialButton removeWatermarkButton;
    public final AppCompatTextView facebookButton;
    public final AppCompatTextView instagramButton;
    public final AppCompatTextView moreShareButton;
    public final AppCompatTextView whatsappButton;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView postImage;
    public final AppCompatImageView shareHomeIcon;
    public final LinearLayout rootLayout;

    /**
     * Views are taken strictly by position, so each argument must be the view for the field of the
     * same place in this list.
     */
    public ShareImageBinding(Object bindingComponent, View root, MaterialButton removeWatermarkButton, AppCompatTextView facebookButton,
                                AppCompatTextView instagramButton, AppCompatTextView moreShareButton, AppCompatTextView whatsappButton, AppCompatImageView backIcon,
                                AppCompatImageView postImage, AppCompatImageView shareHomeIcon, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.removeWatermarkButton = removeWatermarkButton;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.moreShareButton = moreShareButton;
        this.whatsappButton = whatsappButton;
        this.backIcon = backIcon;
        this.postImage = postImage;
        this.shareHomeIcon = shareHomeIcon;
        this.rootLayout = rootLayout;
    }

    public static ShareImageBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_image, null, false, DataBindingUtil.getDefaultComponent());
    }
}
