/*
 * Concrete binding for the dynamic background item. mapBindings fills a three-slot array with the
 * ConstraintLayout root at slot 0 and the image and text views at slots 1 and 2, which the private
 * constructor casts and hands to the base class. A single dirty flag, guarded by the instance
 * lock, tracks whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public final class DynamicBgItemBindingImpl extends DynamicBgItemBinding  {

    public static final SparseIntArray IDS_TO_INDEX = new SparseIntArray();

    static {
        IDS_TO_INDEX.put(R.id.imgDynamicBg, 1);
        IDS_TO_INDEX.put(R.id.txtDynamicBg, 2);
    }
    public long mDirtyFlags = -1L;
    public DynamicBgItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, IDS_TO_INDEX));
    }
    private DynamicBgItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        // A view whose id is absent from the layout stays null in the array, and a view of another
        // type throws ClassCastException here.
        super(_bindingComponent, _root, (ShapeableImageView) views[1], (AppCompatTextView) views[2]);
        ConstraintLayout _temp0 = (ConstraintLayout) views[0];
        _temp0.setTag(null);
        // The keyed R.id.dataBinding tag is separate from the plain tag cleared above, so the root
        // still points back to this binding.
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
