package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.vector.logomaker.postermaker.R;

/**
 * Binds the post options panel: an open/close header and three action rows under a LinearLayout
 * root.
 */
public final class PostOptionsBinding extends ToolsBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PostOptionsBinding(e_2 bindingComponent, View view) {
        // The count 5 is one more than the highest slot read below (4).
        this(bindingComponent, view, ViewDataBinding.h(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private PostOptionsBinding(e_2 bindingComponent, View view, Object[] bindings) {
        // Slots are passed in reverse, from 4 down to 1. This matches the base constructor's
        // parameter order, not the id order below.
        super(bindingComponent, view, (LinearLayout)bindings[4], (LinearLayout)bindings[3], (LinearLayout)bindings[2], (RelativeLayout)bindings[1]);
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        f();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Set under the lock. i() runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        i();
    }

    static {
        viewIdToIndex.put(R.id.rlOpenClose, 1);
        viewIdToIndex.put(R.id.llViewPost, 2);
        viewIdToIndex.put(R.id.llSharePost, 3);
        viewIdToIndex.put(R.id.llDeletePost, 4);
    }
}
