/*
 * Maps thirteen child views by id into a 14-slot array, passes all fourteen views including the
 * root to the base constructor, and keeps a dirty-flag word under the instance lock. Slot 0 is the
 * root, which reaches the base as rootLayout and has its plain tag cleared. invalidateAll marks
 * the binding and asks for a rebind; executeBindings only resets the flag, so no view is changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class HomeTabsBindingImpl extends HomeTabsBinding {
    /**
     * Id to slot table; every slot from 1 to 13 is used, and each must match a cast in the private
     * constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.llHome, 1);
        viewIndexMap.put(R.id.imgHome, 2);
        viewIndexMap.put(R.id.txtHome, 3);
        viewIndexMap.put(R.id.llCategory, 4);
        viewIndexMap.put(R.id.imgCategory, 5);
        viewIndexMap.put(R.id.txtCategory, 6);
        viewIndexMap.put(R.id.llCreate, 7);
        viewIndexMap.put(R.id.llDesign, 8);
        viewIndexMap.put(R.id.imgDesign, 9);
        viewIndexMap.put(R.id.txtDesign, 10);
        viewIndexMap.put(R.id.llProfile, 11);
        viewIndexMap.put(R.id.imgProfile, 12);
        viewIndexMap.put(R.id.txtProfile, 13);
    }

    public HomeTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the highest slot (13) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexMap));
    }

    private HomeTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow HomeTabsBinding's parameter order, e.g. bindings[5] (imgCategory) first and
        // bindings[0] in the ninth place, for rootLayout.
        super(bindingComponent, root, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[12], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[11], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[13]);
        // Nonzero from the start, so a hasPendingBindings() call made before invalidateAll()
        // returns true.
        this.dirtyFlags = -1;
        // rootLayout has already been assigned by the super call, so this clears the root view's
        // plain tag.
        rootLayout.setTag(null);
        // The keyed tag is kept separate from the plain tag just cleared, so
        // DataBindingUtil.getBinding(root) still returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and value, stores nothing, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no change to handle.
        return false;
    }
}
