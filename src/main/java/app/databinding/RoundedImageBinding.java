/*
 * Declares the binding for R.layout.adapter_slider with one field, the RoundedImageView, and an
 * inflate method that forwards the layout id and default binding component to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public abstract class RoundedImageBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final RoundedImageView roundedImageView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RoundedImageBinding(Object _bindingComponent, View _root, RoundedImageView roundedImageView) {
        super(_bindingComponent, _root, 0);
        this.roundedImageView = roundedImageView;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent before the binding is
     * returned.
     */
    public static RoundedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_slider, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
