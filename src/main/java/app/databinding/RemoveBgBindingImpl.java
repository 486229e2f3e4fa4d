/*
 * Binds the background-removal screen. mapBindings fills a 13-slot array via idIndexMap, and the
 * private constructor casts nine of the slots into RemoveBgBinding, checks three container slots
 * by casting, tags the root and calls invalidateAll(). The instance lock guards mDirtyFlags, which
 * invalidateAll() sets to 1 and executeBindings() clears. There are no variables or observed
 * fields, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class RemoveBgBindingImpl extends RemoveBgBinding  {

    /**
     * Slots 1 to 12 by view id; slot 0, not listed, is the root.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.header, 1);
        idIndexMap.put(R.id.iconBack, 2);
        idIndexMap.put(R.id.imgInfo, 3);
        idIndexMap.put(R.id.btnSaveAiRemoval, 4);
        idIndexMap.put(R.id.rlAutoBg, 5);
        idIndexMap.put(R.id.previewImageLay, 6);
        idIndexMap.put(R.id.normalPreviewImage, 7);
        idIndexMap.put(R.id.animation_view, 8);
        idIndexMap.put(R.id.llCut, 9);
        idIndexMap.put(R.id.btnReset, 10);
        idIndexMap.put(R.id.btnEdges, 11);
        idIndexMap.put(R.id.btnRemoveBg, 12);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public RemoveBgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one past the highest slot, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, idIndexMap));
    }

    private RemoveBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id llCut is passed on as cutLayout, so the field name does not match its
        // id.
        // The initializer that sets mDirtyFlags to -1 runs only after this call returns, so
        // anything reading the field during the parent constructor sees 0.
        super(bindingComponent, root, (LottieAnimationView) bindings[8],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[4],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[9],
                (AppCompatImageView) bindings[7]);
        // header, previewImageLay and rlAutoBg are only cast, which still throws
        // ClassCastException if their element types change; no field keeps them.
        final ConstraintLayout header = (ConstraintLayout) bindings[1];

        final RelativeLayout previewImageLay = (RelativeLayout) bindings[6];

        final RelativeLayout rlAutoBg = (RelativeLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 the initializer set with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending; only executeBindings() brings the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for any id; the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change is handled, so the flag is never set from here.
        return false;
    }
}
