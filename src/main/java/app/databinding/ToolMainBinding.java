/*
 * Finds four child views of an inflated layout with a RelativeLayout root and passes iconBack and
 * rcyMain to MainListBinding. The static table gives each id its array slot for mapBindings. The
 * constructor tags the root view with this binding, then marks it dirty and requests a rebind.
 * Since nothing is bound, executeBindings just clears dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class ToolMainBinding extends MainListBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rlTool, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.txtTitle, 3);
        viewIdMap.put(R.id.rcyMain, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ToolMainBinding(DataBindingComponent component, View view) {
        // Size 5 covers the root at slot 0 and slots 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private ToolMainBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is iconBack and slot 4 is rcyMain, in the superclass order.
        super(component, view, (AppCompatImageView) bindings[2], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the single bit that hasPendingBindings checks, then schedules the rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
