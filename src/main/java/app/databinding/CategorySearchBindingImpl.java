/*
 * Resolves the category search layout into its views and passes four of them to ListSearchBinding:
 * slot 2 as an AutoCompleteTextView, slot 3 as an image view, slot 4 as a RecyclerView and slot 5
 * as a text view. The rest is an empty rebinding cycle in which executeBindings() zeroes a
 * dirty-flag word without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class CategorySearchBindingImpl extends ListSearchBinding {
    /**
     * Ids map to slots 1 to 5; cardSearch takes slot 1 but is not passed on.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1L, with all 64 bits set, and the constructor's invalidateAll() leaves it at 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.cardSearch, 1);
        viewIdMap.put(R.id.edtSearch, 2);
        viewIdMap.put(R.id.imgClear, 3);
        viewIdMap.put(R.id.recySearchCatList, 4);
        viewIdMap.put(R.id.txtEmpty, 5);
    }

    public CategorySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the five ids plus slot 0, which the constructor casts to
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private CategorySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AutoCompleteTextView) bindings[2], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so both -1L and 1 report true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets the flags to exactly bit 0 under the lock. requestRebind() is then called outside it.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value without keeping either.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
