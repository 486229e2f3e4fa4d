/*
 * Connects a screen's back icon, RecyclerView and circular progress indicator to the fields of
 * LoadingBinding, and keeps one dirty flag. The public constructor has ViewDataBinding.mapBindings
 * collect the views into a five-slot array keyed by viewIndexMap. The private constructor then
 * hands the typed slots to the superclass, clears the root tag, registers the binding on the view
 * and calls invalidateAll. executeBindings only resets the flag, so a rebind writes nothing to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vector.logomaker.postermaker.R;

public final class ArtworkBinding extends LoadingBinding {

    /**
     * Gives each view id its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root layout, so the ids use slots 1 to 4.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1L;

    /**
     * Resets the flag under the same lock that hasPendingBindings reads. No view values are set
     * here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work from construction until executeBindings runs: the flag is -1 at
        // field init, 0x1 after invalidateAll, and 0 only after executeBindings.
        synchronized (this) {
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
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.conTool, 1);
        viewIndexMap.put(R.id.iconBack, 2);
        viewIndexMap.put(R.id.progressLoading, 3);
        viewIndexMap.put(R.id.overlay_artwork, 4);
    }


    /**
     * The slot count 5 is one more than the highest index in viewIndexMap (4). A larger index
     * would fall outside the array.
     */
    public ArtworkBinding(DataBindingComponent binding, View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 5, null,
                viewIndexMap));
    }

    private ArtworkBinding(DataBindingComponent binding, View view, Object[] localObjects0) {
        // The slots are passed by role rather than in index order: slot 2 (iconBack) is the back
        // icon, slot 4 (overlay_artwork) is the RecyclerView and slot 3 (progressLoading) is the
        // indicator.
        super(binding, view,
                ((AppCompatImageView) localObjects0[2]),
                ((RecyclerView) localObjects0[4]),
                ((CircularProgressIndicator) localObjects0[3]));
        ConstraintLayout toolbar = (ConstraintLayout) localObjects0[1];
        ((ConstraintLayout) localObjects0[0]).setTag(null);
        // Stores the binding under R.id.dataBinding so that DataBindingUtil can find it from the
        // root view. invalidateAll then schedules the first rebind.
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
