/*
 * Binds a layout made of a LinearLayout root, a RecyclerView and two text views, found by one
 * mapBindings pass into four slots. The constructor passes all four views to the base class, with
 * the root from slot 0 first, then clears a tag, stores this binding under R.id.dataBinding and
 * calls invalidateAll(). The binding carries no data: executeBindings() only resets dirtyFlags,
 * and setVariable and onFieldChange keep nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class CategoryHeaderBinding extends ListBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public CategoryHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private CategoryHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout)bindings[0], (RecyclerView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        this.linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zero means nothing pending, and hasPendingBindings() reads this field under the same lock.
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
        // Runs once at class load, before any constructor. Each entry sends the view with that id
        // to the given slot; for example, recyclerView goes to slot 3, which the constructor casts
        // to RecyclerView.
        viewIdToIndex.put(R.id.txtCategoryName, 1);
        viewIdToIndex.put(R.id.seeMoreTextView, 2);
        viewIdToIndex.put(R.id.recyclerView, 3);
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
