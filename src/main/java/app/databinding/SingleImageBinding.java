package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one image view. No observable fields are tracked, as localFieldCount is zero.
 */
public abstract class SingleImageBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final AppCompatImageView imageView;

    public SingleImageBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(localFieldCount, root, bindingComponent);
        this.imageView = imageView;
    }
}
