package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a ratio item's image and two text views. txtDynamicName and txtRatio share a type, so
 * passing them swapped still compiles.
 */
public abstract class RatioItemBinding2 extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView imgItem;
    public final AppCompatTextView txtDynamicName;
    public final AppCompatTextView txtRatio;

    public RatioItemBinding2(Object bindingComponent, View root,
                               final AppCompatImageView imgItem,
                               final AppCompatTextView txtDynamicName,
                               final AppCompatTextView txtRatio) {
        super(0, root, bindingComponent);
        this.imgItem = imgItem;
        this.txtDynamicName = txtDynamicName;
        this.txtRatio = txtRatio;
    }
}
