/*
 * Exposes an image, a RelativeLayout and two text views of the adapter_select_size layout as final
 * fields, set positionally by a subclass constructor. inflate() passes parent and attachToParent
 * through to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class RatioItemBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final AppCompatImageView imgItem;
    public final RelativeLayout rlRatio;
    public final AppCompatTextView txtDynamicName;
    public final AppCompatTextView txtRatio;

    /**
     * The 0 means no observable local fields are tracked.
     */
    public RatioItemBinding(Object dataBindingComponent, View root, AppCompatImageView imgItem, RelativeLayout rlRatio, AppCompatTextView txtDynamicName, AppCompatTextView txtRatio) {
        super(dataBindingComponent, root, 0);
        this.imgItem = imgItem;
        this.rlRatio = rlRatio;
        this.txtDynamicName = txtDynamicName;
        this.txtRatio = txtRatio;
    }

    public static RatioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Pass false for a RecyclerView row so the RecyclerView attaches it; the parent still
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_size, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
