/*
 * Maps nineteen view ids into a 20-slot array and passes nine of the views to the base
 * constructor. Headers, cards and containers such as txtGeneral, cardSupport and llMore are looked
 * up but not kept. Slot 0 is cast to ConstraintLayout and its plain tag cleared, and a dirty-flag
 * word under the instance lock tracks pending rebinds, which executeBindings resolves only by
 * clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class ProfileBindingImpl extends ProfileBinding {
    /**
     * Slots run from 1 to 19 without a gap; the nine cast in the private constructor are 2, 5, 8,
     * 9, 12, 13, 16, 18 and 19.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.rlProfile, 1);
        viewIndexMap.put(R.id.iconBack, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
        viewIndexMap.put(R.id.scrollPremium, 4);
        viewIndexMap.put(R.id.imgPro, 5);
        viewIndexMap.put(R.id.txtGeneral, 6);
        viewIndexMap.put(R.id.cardBusiness, 7);
        viewIndexMap.put(R.id.llMyBusiness, 8);
        viewIndexMap.put(R.id.llDownloads, 9);
        viewIndexMap.put(R.id.txtSupport, 10);
        viewIndexMap.put(R.id.cardSupport, 11);
        viewIndexMap.put(R.id.llRate, 12);
        viewIndexMap.put(R.id.llFeedback, 13);
        viewIndexMap.put(R.id.txtMore, 14);
        viewIndexMap.put(R.id.cardAbout, 15);
        viewIndexMap.put(R.id.llShare, 16);
        viewIndexMap.put(R.id.llMore, 17);
        viewIndexMap.put(R.id.llPrivacy, 18);
        viewIndexMap.put(R.id.txtVersion, 19);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the highest slot (19) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexMap));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ProfileBinding's parameters, not slot order: llDownloads is slot 9 but the
        // third argument, while llMyBusiness is slot 8 and the fifth.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (RoundedImageView) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[13], (LinearLayout) bindings[8], (LinearLayout) bindings[18], (LinearLayout) bindings[12], (LinearLayout) bindings[16], (AppCompatTextView) bindings[19]);
        // All bits set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this instance under the dataBinding key for DataBindingUtil.getBinding(root).
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only effect; nothing is written to the nine views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 from invalidateAll() count as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets a single flag under the same lock that executeBindings() and hasPendingBindings() use, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Drops the value and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so there is nothing to react to.
        return false;
    }
}
