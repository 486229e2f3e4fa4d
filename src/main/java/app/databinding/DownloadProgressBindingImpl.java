/*
 * Concrete binding for the download dialog layout. The public constructor maps the inflated
 * hierarchy into a four-slot array, type-checks the root and three id-matched views, and tags the
 * root with this binding. Its only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. No variables or observable fields
 * feed into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vector.logomaker.postermaker.R;

public final class DownloadProgressBindingImpl extends DownloadProgressBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so three ids plus the root give the count of 4 passed below.
     */
    public static final SparseIntArray IDS_TO_INDEX = new SparseIntArray();

    static {
        IDS_TO_INDEX.put(R.id.lottieDownload, 1);
        IDS_TO_INDEX.put(R.id.animationView, 2);
        IDS_TO_INDEX.put(R.id.txtDownload, 3);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call overwrites it with 1, and
     * executeBindings later drops it to 0.
     */
    public long mDirtyFlags = -1L;
    public DownloadProgressBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, IDS_TO_INDEX));
    }
    private DownloadProgressBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root);
        // Views that have no field are still checked for their type.
        LottieAnimationView animationView = (LottieAnimationView) views[2];
        RelativeLayout lottieDownload = (RelativeLayout) views[1];
        AppCompatTextView txtDownload = (AppCompatTextView) views[3];
        ConstraintLayout _temp0 = (ConstraintLayout) views[0];
        _temp0.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
