/*
 * Binds a layout with a LinearLayout root and four mapped children: a RelativeLayout in slot 1 and
 * three LinearLayouts in slots 2 to 4. The constructor passes them to the base class from slot 4
 * down to slot 1, then stores this binding under R.id.dataBinding and marks it dirty. Pending
 * state is a single long: it is 1 after invalidateAll() and 0 after executeBindings(), and
 * hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vector.logomaker.postermaker.R;

public final class PostOptionsBinding extends ToolsBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PostOptionsBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four ids mapped in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private PostOptionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout)bindings[4], (LinearLayout)bindings[3], (LinearLayout)bindings[2], (RelativeLayout)bindings[1]);
        ((LinearLayout)bindings[0]).setTag(null);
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
            // Set under the lock. requestRebind() runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdToIndex.put(R.id.rlOpenClose, 1);
        viewIdToIndex.put(R.id.llViewPost, 2);
        viewIdToIndex.put(R.id.llSharePost, 3);
        viewIdToIndex.put(R.id.llDeletePost, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything; this binding has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
