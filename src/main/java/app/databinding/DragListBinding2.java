/*
 * Connects a layout holding a DragListView and two RelativeLayout sections to DragListBinding, and
 * keeps one dirty flag. The public constructor has mapBindings fill four slots using viewIndexMap.
 * The private constructor casts them, passes them up, clears the root's binding tag, registers
 * itself on the view and triggers invalidateAll. executeBindings only resets the flag, so no view
 * data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;
import com.woxthebox.draglistview.DragListView;

public final class DragListBinding2 extends DragListBinding {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind. hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means pending: -1 at construction, 0x1 after invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Overwrites every bit with 0x1; requestRebind() is called only after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // lay_frame, lay_text and drag_list_view take slots 1, 2 and 3. The RelativeLayout root
        // sits in slot 0.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.lay_frame, 1);
        viewIndexMap.put(R.id.lay_text, 2);
        viewIndexMap.put(R.id.drag_list_view, 3);
    }


    public DragListBinding2(DataBindingComponent binding, View view) {
        // Four slots hold the root plus the three ids. The count must stay above the highest index
        // in viewIndexMap.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 4, null, viewIndexMap));
    }

    private DragListBinding2(DataBindingComponent binding, View view, Object[] localObjects) {
        // The slots are passed in the order 3, 1, 2: the drag list first, then lay_frame, then
        // lay_text.
        super(binding, view,
                ((DragListView) localObjects[3]),
                ((RelativeLayout) localObjects[1]),
                ((RelativeLayout) localObjects[2]));
        ((RelativeLayout) localObjects[0]).setTag(null);
        // Lets DataBindingUtil retrieve this binding from its root view. The invalidateAll call
        // then schedules the first rebind.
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
