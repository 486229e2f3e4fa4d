/*
 * Holds the image and the two text views of one ratio list item. inflate forwards a parent so a
 * list adapter can inflate each row with that parent's layout params.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class RatioItemBinding2 extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView imgItem;
    public final AppCompatTextView txtDynamicName;
    public final AppCompatTextView txtRatio;

    public RatioItemBinding2(Object bindingComponent, View root,
                               final AppCompatImageView imgItem,
                               final AppCompatTextView txtDynamicName,
                               final AppCompatTextView txtRatio) {
        // 0 observable local fields: nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.imgItem = imgItem;
        this.txtDynamicName = txtDynamicName;
        this.txtRatio = txtRatio;
    }

    public static RatioItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the caller attaches the row; with true it is added to parent
        // at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dynamic, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
