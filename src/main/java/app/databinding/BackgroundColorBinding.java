/*
 * Maps seven child views of an inflated layout into an array by id, passes five of them to its
 * superclass and keeps only a dirty-flag word of its own. Construction maps the views once, tags
 * the root with this binding and requests a rebind. executeBindings then just clears the flags,
 * because no variable or observed field feeds any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class BackgroundColorBinding extends BaseRecyclerBinding {
    /**
     * Id-to-slot table for mapBindings. Slot 0 holds the root, so R.id.rlBgScrollColor fills
     * bindings[3].
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.conTool, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.rlBgScrollColor, 3);
        viewIdMap.put(R.id.layTransparent, 4);
        viewIdMap.put(R.id.layColorPicker, 5);
        viewIdMap.put(R.id.imgProColorPicker, 6);
        viewIdMap.put(R.id.rcyBackgroundColor, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public BackgroundColorBinding(DataBindingComponent component, View view) {
        // The array size, 8, must exceed the largest slot, 7. A new view needs both a new slot and
        // a larger size.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap));
    }

    // The views are mapped once and handed on to the superclass.
    private BackgroundColorBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view under that id has a different
        // type.
        super(component, view, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (RecyclerView) bindings[7]);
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
        // Runs outside the lock, which guards only the flag write.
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
