/*
 * Resolves the post size screen into eleven slots and passes six views to SelectSizeBinding. These
 * are the background image (8), the next button (4), the back icon (2), the host layout cast to
 * MyCardView (6), the size list (10) and the size text (9). Slots 1, 3, 5 and 7 are found but not
 * kept. The rebinding cycle only resets a dirty-flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.view.MyCardView;

public final class PostSizeBindingImpl extends SelectSizeBinding {
    /**
     * Ten ids take slots 1 to 10, and slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.conTool, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.txtTitle, 3);
        viewIdMap.put(R.id.btnNext, 4);
        viewIdMap.put(R.id.lay_card_parent, 5);
        viewIdMap.put(R.id.layoutFHostFront, 6);
        viewIdMap.put(R.id.card_view, 7);
        viewIdMap.put(R.id.bg_img_view, 8);
        viewIdMap.put(R.id.txtPostSize, 9);
        viewIdMap.put(R.id.size_list_recyclerView, 10);
    }

    public PostSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing 11 covers the ten ids plus the root slot, and bindings[10] is read below, so the
        // count must stay above the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private PostSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutFHostFront, not card_view, is the view cast to MyCardView here. The arguments
        // follow SelectSizeBinding's constructor order, not slot order.
        super(bindingComponent, root, (AppCompatImageView) bindings[8], (MaterialButton) bindings[4], (AppCompatImageView) bindings[2], (MyCardView) bindings[6], (RecyclerView) bindings[10], (AppCompatTextView) bindings[9]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs only after every field and tag is set. invalidateAll() marks bit 0 dirty and calls requestRebind().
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
            if (this.dirtyFlags != 0L) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
