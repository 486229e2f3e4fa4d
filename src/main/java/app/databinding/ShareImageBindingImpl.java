/*
 * Finds the share screen's twelve ids in one pass and passes nine views to ShareImageBinding,
 * including the root LinearLayout from slot 0 as rootLayout. Slots 1, 3, 5 and 8 are found but not
 * kept. The class has no variables, so its only state is the dirty-flag word, which the instance
 * lock guards in the three methods that touch it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class ShareImageBindingImpl extends ShareImageBinding {
    /**
     * Slots follow map order, not field order: instagram is 9, facebook is 10, whatsapp is 11 and
     * more-share is 12.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.top_layout, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.txt_toolbar, 3);
        viewIdMap.put(R.id.imgShareHome, 4);
        viewIdMap.put(R.id.imageLay, 5);
        viewIdMap.put(R.id.imgPost, 6);
        viewIdMap.put(R.id.btnRemoveWatermark, 7);
        viewIdMap.put(R.id.llSocialTool, 8);
        viewIdMap.put(R.id.btnShareInsta, 9);
        viewIdMap.put(R.id.btnShareFacebook, 10);
        viewIdMap.put(R.id.btnShareWhatsapp, 11);
        viewIdMap.put(R.id.btnShareMoreImage, 12);
    }

    public ShareImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots hold the twelve ids plus the root, and bindings[12] is read below, so
        // this count cannot drop.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ShareImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ShareImageBinding's parameter order, so slot 10 comes before slot 9 and
        // slot 12 before slot 11.
        super(bindingComponent, root, (MaterialButton) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (LinearLayout) bindings[0]);
        // rootLayout is the root view itself, so clearing its plain tag through the field clears
        // the root's tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Comes after the field and tag set-up. It marks bit 0 dirty and calls requestRebind().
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
        // Returns true for every id and value and keeps neither.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
