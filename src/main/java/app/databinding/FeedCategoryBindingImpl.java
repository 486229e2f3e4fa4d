/*
 * Resolves a two-slot view tree in which the root itself is the MaterialCardView stored as
 * feedCardView and slot 1 is the category text. The dirty-flag word only moves between -1L, 1 and
 * 0, and no view is ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vector.logomaker.postermaker.R;

public final class FeedCategoryBindingImpl extends FeedCategoryBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // This is the only mapped id, because the root uses slot 0 and needs no entry.
        viewIdMap.put(R.id.txtFeedCat, 1);
    }

    public FeedCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FeedCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so feedCardView and root refer to the same view.
        super(bindingComponent, root, (MaterialCardView) bindings[0], (AppCompatTextView) bindings[1]);
        // Clears the root's plain tag through the field, because the root is the card itself.
        this.feedCardView.setTag(null);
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
        // Always returns true and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
