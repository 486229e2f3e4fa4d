/*
 * Holds one image view from the activity_capture_image_info layout, set once by the constructor,
 * on a binding that observes no fields. inflate() builds that layout with no parent and does not
 * attach it, so the caller must add the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class SingleImageBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final AppCompatImageView imageView;

    public SingleImageBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public static SingleImageBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_capture_image_info, null, false, DataBindingUtil.getDefaultComponent());
    }
}
