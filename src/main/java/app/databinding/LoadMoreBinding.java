/*
 * Binds a layout with one ProgressBar inside a root FrameLayout. The bar goes to the superclass,
 * and the root is kept here as mboundView0. The single mapped id plus the root gives a two-slot
 * array. Construction tags the root, marks the binding dirty and requests a rebind, which only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class LoadMoreBinding extends BaseProgressBarBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    /**
     * Root view from slot 0. It is kept here because the superclass receives only the progress
     * bar.
     */
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.loadmore_progress, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public LoadMoreBinding(DataBindingComponent component, View view) {
        // Size 2: slot 0 for the root and slot 1 for R.id.loadmore_progress.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private LoadMoreBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ProgressBar) bindings[1]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the root's plain tag. The binding itself is attached under R.id.dataBinding next.
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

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
