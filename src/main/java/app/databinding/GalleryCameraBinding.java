package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.vector.logomaker.postermaker.R;

/**
 * Binds the gallery and camera choice: two option rows under a LinearLayout root.
 */
public final class GalleryCameraBinding extends ThreeColumnBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public GalleryCameraBinding(e_2 bindingComponent, View view) {
        // The count 3 covers the root at slot 0, llGallery at 1 and llCamera at 2.
        this(bindingComponent, view, ViewDataBinding.h(bindingComponent, view, 3, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private GalleryCameraBinding(e_2 bindingComponent, View view, Object[] bindings) {
        // Slots are passed as 2, 1, 0, so thirdLayout is the root from slot 0.
        super(bindingComponent, view, (LinearLayout)bindings[2], (LinearLayout)bindings[1], (LinearLayout)bindings[0]);
        // This is why the root's tag is cleared through thirdLayout.
        this.thirdLayout.setTag(null);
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
            this.dirtyFlags = 1L;
        }
        i();
    }

    static {
        viewIdToIndex.put(R.id.llGallery, 1);
        viewIdToIndex.put(R.id.llCamera, 2);
    }
}
