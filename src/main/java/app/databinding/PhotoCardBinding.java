/*
 * Abstract holder for an AppCompatImageView and a RoundedImageView, set once by a subclass, with
 * no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PhotoCardBinding extends ViewDataBinding {
    public final AppCompatImageView imgPhoto;
    public final RoundedImageView photoFrame;

    /**
     * imgPhoto is the AppCompatImageView and photoFrame the RoundedImageView.
     */
    public PhotoCardBinding(Object component, View view, AppCompatImageView imgPhoto, RoundedImageView photoFrame) {
        super(component, view, 0);
        this.imgPhoto = imgPhoto;
        this.photoFrame = photoFrame;
    }
}
