/*
 * Holds a rounded image, a RelativeLayout and an image view as final fields, set once from views
 * that a subclass located by mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemImageBaseBinding extends ViewDataBinding {
    public final RoundedImageView roundedImage;

    public final RelativeLayout relativeLayout;

    public final AppCompatImageView imageView;

    public static final int bindingTag = 0;

    public ItemImageBaseBinding(Object bindingComponent, View root, RoundedImageView roundedImage, RelativeLayout relativeLayout, AppCompatImageView imageView) {
        // Passes 0 as the local field count, so no observable fields are tracked for this binding.
        super(bindingComponent, root, 0);
        this.roundedImage = roundedImage;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
    }
}
