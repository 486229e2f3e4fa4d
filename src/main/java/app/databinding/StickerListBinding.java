package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the sticker list. localFieldCount is zero, so no observable fields are tracked.
 */
public abstract class StickerListBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final RecyclerView stickerList;

    public StickerListBinding(Object bindingComponent, View root, RecyclerView stickerList) {
        super(localFieldCount, root, bindingComponent);
        this.stickerList = stickerList;
    }
}
