/*
 * Maps five child views of an inflated layout and hands two of them, a MaterialButton and an image
 * view, to the superclass. The static viewIdMap fixes each id's array slot, with the
 * RelativeLayout root at slot 0. The constructor tags the root with this binding and requests a
 * rebind. hasPendingBindings stays true until executeBindings zeroes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class NoInternetBinding extends BaseActionButtonBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each slot number must appear only once, because it indexes the bindings array.
        sparseIntArray.put(R.id.txtNoInternet, 1);
        viewIdMap.put(R.id.imgClose, 2);
        viewIdMap.put(R.id.txtWrong, 3);
        viewIdMap.put(R.id.lottieConnection, 4);
        viewIdMap.put(R.id.btnTryAgain, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public NoInternetBinding(DataBindingComponent component, View view) {
        // Size 6 is the largest slot, 5, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private NoInternetBinding(DataBindingComponent component, View view, Object[] bindings) {
        // btnTryAgain comes from slot 5 and imgClose from slot 2.
        super(component, view, (MaterialButton) bindings[5], (AppCompatImageView) bindings[2]);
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

    /**
     * Returns false: no observable field is registered, so none can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
