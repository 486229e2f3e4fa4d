/*
 * Binds a five-slot layout: the ConstraintLayout root in slot 0, a header ConstraintLayout in slot
 * 1, two text views in slots 2 and 3, and a RecyclerView in slot 4. The constructor hands the
 * list, then the text views from slots 2 and 3, to CategorySectionBaseBinding, where they become
 * its recyclerView, categoryNameText and seeAllText fields. It then stores this binding on the
 * view and marks it dirty; executeBindings() clears dirtyFlags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class PosterSectionBinding extends CategorySectionBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PosterSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views found by a single mapping pass over the layout.
    private PosterSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order matters: txtCategoryName (slot 2) becomes categoryNameText and txtSeeAll (slot 3)
        // becomes seeAllText, so swapping the two casts would swap the base fields.
        super(bindingComponent, view, (RecyclerView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3]);
        ConstraintLayout mainHeader = (ConstraintLayout)bindings[1];
        ((ConstraintLayout)bindings[0]).setTag(null);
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
        viewIdToIndex.put(R.id.mainHeader, 1);
        viewIdToIndex.put(R.id.txtCategoryName, 2);
        viewIdToIndex.put(R.id.txtSeeAll, 3);
        viewIdToIndex.put(R.id.recyPosterSub, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change requests a rebind; the base registers zero observed
        // fields.
        return false;
    }
}
