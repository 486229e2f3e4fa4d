/*
 * Wraps one RecyclerView from the fragment_sticker layout and observes no fields. inflate() passes
 * the parent and attach flag through. With a parent and false, the root gets the parent's layout
 * params but is not added to the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class StickerListBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final RecyclerView stickerList;

    public StickerListBinding(Object bindingComponent, View root, RecyclerView stickerList) {
        super(bindingComponent, root, localFieldCount);
        this.stickerList = stickerList;
    }

    public static StickerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sticker, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
