/*
 * Defines the binding type for the adapter_text_bg layout, with two image views and a
 * RelativeLayout root stored once as final fields. inflate creates the concrete binding for use
 * inside a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class LayoutItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatImageView iconBack;
    public final AppCompatImageView imgIcon;
    public final RelativeLayout layRoot;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutItemBinding(Object obj, View view,
                             AppCompatImageView iconBack,
                             RelativeLayout lay_root,
                             AppCompatImageView imgIcon) {
        // Passes 0 local fields because no observable data is bound.
        super(obj, view, 0);
        this.iconBack = iconBack;
        this.layRoot = lay_root;
        this.imgIcon = imgIcon;
    }

    /**
     * The parent is passed even when attachToParent is false, so the inflated root still gets
     * layout params from it. This is the usual case for list item views.
     */
    public static LayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_text_bg, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
