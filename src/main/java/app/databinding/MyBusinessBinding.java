/*
 * Maps six child views and the root ConstraintLayout of an inflated layout, and passes four of
 * them to the superclass: a FloatingActionButton, iconBack, a RecyclerView and a text view.
 * Construction tags the root view with this binding and requests a rebind. The only state it keeps
 * is dirtyFlags, which executeBindings sets to 0 without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vector.logomaker.postermaker.R;

public final class MyBusinessBinding extends BaseFabListBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 during construction, 1 after invalidateAll and 0 after executeBindings. Every access
     * holds this object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.conTool, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.txtTitle, 3);
        viewIdMap.put(R.id.recyMyBusiness, 4);
        viewIdMap.put(R.id.txtEmpty, 5);
        viewIdMap.put(R.id.fabAddBusiness, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public MyBusinessBinding(DataBindingComponent component, View view) {
        // Size 7 holds the root at slot 0 and the six mapped ids at slots 1 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private MyBusinessBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the order 6, 2, 4, 5. A change to the layout's view types breaks
        // these casts at runtime, not at compile time.
        super(component, view, (FloatingActionButton) bindings[6], (AppCompatImageView) bindings[2], (RecyclerView) bindings[4], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Returns true for any id and stores nothing, so no variable can change the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
