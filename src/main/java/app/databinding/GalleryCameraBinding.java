/*
 * Binds a layout of three LinearLayouts, with the root in slot 0 and two children in slots 1 and
 * 2, found by one mapBindings pass. The constructor passes them to the base class in reverse slot
 * order (2, 1, 0), then records this binding on the view and marks it dirty. dirtyFlags moves from
 * 1 to 0 when executeBindings() runs, and a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vector.logomaker.postermaker.R;

public final class GalleryCameraBinding extends ThreeColumnBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public GalleryCameraBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private GalleryCameraBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout)bindings[2], (LinearLayout)bindings[1], (LinearLayout)bindings[0]);
        this.thirdLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Only two ids are mapped because slot 0, the root, is located by mapBindings without an
        // entry here.
        viewIdToIndex.put(R.id.llGallery, 1);
        viewIdToIndex.put(R.id.llCamera, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
