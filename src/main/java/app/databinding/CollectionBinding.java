/*
 * Connects the collection screen's back icon, title, list and progress indicator to the fields of
 * CollectionListBinding, and keeps one dirty flag. The public constructor has mapBindings fill six
 * slots from viewIndexMap. The private constructor casts each slot to its widget type, passes four
 * of them up, clears the root tag, registers itself on the view and calls invalidateAll to
 * schedule a rebind. executeBindings only clears the flag.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vector.logomaker.postermaker.R;

public final class CollectionBinding extends CollectionListBinding {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared. No variable or view is read or written, so every rebind
            // ends here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever any bit is set: -1 at field init and 0x1 after invalidateAll.
            // It returns false only once executeBindings has run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Slots 1 to 5 hold the mapped ids. Slot 0 is the ConstraintLayout root, which mapBindings
        // finds by its binding tag rather than by id.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.conTool, 1);
        viewIndexMap.put(R.id.iconBack, 2);
        viewIndexMap.put(R.id.txtAppTitle, 3);
        viewIndexMap.put(R.id.recyCollectionList, 4);
        viewIndexMap.put(R.id.progressLoading, 5);
    }


    /**
     * Six slots cover the root plus five ids. Raising an index in viewIndexMap to 6 or more would
     * need a larger count here.
     */
    public CollectionBinding(DataBindingComponent binding, View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 6, null,
                viewIndexMap));
    }

    private CollectionBinding(DataBindingComponent binding, View view, Object[] localObjects0) {
        // The superclass order is back icon, indicator, list, title, so the slots go up as 2, 5,
        // 4, 3. For example, recyCollectionList sits in slot 4 and becomes recyCollectionList.
        super(binding, view,
                ((AppCompatImageView) localObjects0[2]),
                ((CircularProgressIndicator) localObjects0[5]),
                ((RecyclerView) localObjects0[4]),
                ((AppCompatTextView) localObjects0[3]));
        ConstraintLayout toolbar = (ConstraintLayout) localObjects0[1];
        ((ConstraintLayout) localObjects0[0]).setTag(null);
        // Lets DataBindingUtil look this binding up from the root view. invalidateAll must follow
        // so that hasPendingBindings reports work.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
