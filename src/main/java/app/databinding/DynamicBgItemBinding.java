/*
 * Declares the binding for the R.layout.adapter_dynamic_backgrounds item layout, holding its image
 * and label views as final fields set once by the constructor. The inflate method hands the layout
 * id to ViewDataBinding.inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public abstract class DynamicBgItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ShapeableImageView imgDynamicBg;
    public final AppCompatTextView txtDynamicBg;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DynamicBgItemBinding(Object _bindingComponent, View _root, ShapeableImageView imgDynamicBg, AppCompatTextView txtDynamicBg) {
        // The 0 means no observable local fields are registered, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.imgDynamicBg = imgDynamicBg;
        this.txtDynamicBg = txtDynamicBg;
    }

    public static DynamicBgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dynamic_backgrounds, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
