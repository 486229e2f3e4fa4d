/*
 * Connects the search screen layout to SearchBinding, and keeps one dirty flag. The public
 * constructor has mapBindings fill ten slots from viewIndexMap. The private constructor casts the
 * slots, passes seven of them to the superclass, clears the root tag, registers the binding on the
 * view and calls invalidateAll. executeBindings only clears the flag, so rebinding never changes a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class SearchActivityBinding extends SearchBinding {

    public static final SparseIntArray viewIndexMap;

    /**
     * All bits are set at first; the invalidateAll() call in the constructor narrows this to 0x1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, and false once executeBindings has cleared it to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flag with 0x1. requestRebind is called after the lock is released.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Nine ids fill slots 1 to 9: toolbar 1, iconBack 2, txtTitle 3, cardSearch 4, autoText 5,
        // txtPopularTag 6, recySearch 7, rlEmptyView 8, flSearchCat 9. Slot 0 is the root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.iconBack, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
        viewIndexMap.put(R.id.cardSearch, 4);
        viewIndexMap.put(R.id.autoText, 5);
        viewIndexMap.put(R.id.txtPopularTag, 6);
        viewIndexMap.put(R.id.recySearch, 7);
        viewIndexMap.put(R.id.rlEmptyView, 8);
        viewIndexMap.put(R.id.flSearchCat, 9);
    }


    public SearchActivityBinding(DataBindingComponent binding, View view) {
        // Ten slots, one more than the highest index 9.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 10, null,
                viewIndexMap));
    }

    private SearchActivityBinding(DataBindingComponent binding, View view, Object[] localObjects0) {
        // The slots go up in SearchBinding's parameter order: 5 (autoText), 4 (cardSearch as
        // LinearLayout), 9, 2, 7, 8, 6. The toolbar (1) and title (3) slots are not passed.
        super(binding, view,
                ((AutoCompleteTextView) localObjects0[5]),
                ((LinearLayout) localObjects0[4]),
                ((FrameLayout) localObjects0[9]),
                ((AppCompatImageView) localObjects0[2]),
                ((RecyclerView) localObjects0[7]),
                ((RelativeLayout) localObjects0[8]),
                ((AppCompatTextView) localObjects0[6]));
        // These casts check each slot's class again. A view whose type differs from the layout
        // throws ClassCastException here, before the binding is registered.
        AutoCompleteTextView editSearch = (AutoCompleteTextView) localObjects0[5];
        LinearLayout llSearch = (LinearLayout) localObjects0[4];
        FrameLayout flSearchCat = (FrameLayout) localObjects0[9];
        AppCompatImageView iconBack = (AppCompatImageView) localObjects0[2];
        RecyclerView recySearch = (RecyclerView) localObjects0[7];
        RelativeLayout rlEmpty = (RelativeLayout) localObjects0[8];
        // Slot 1 must be a ConstraintLayout and slot 3 an AppCompatTextView.
        ConstraintLayout toolbar = (ConstraintLayout) localObjects0[1];
        AppCompatTextView tagsDesc = (AppCompatTextView) localObjects0[6];
        AppCompatTextView title = (AppCompatTextView) localObjects0[3];
        ((ConstraintLayout) localObjects0[0]).setTag(null);
        // Registers the binding on its root for DataBindingUtil lookups, then schedules the
        // initial rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }
}
