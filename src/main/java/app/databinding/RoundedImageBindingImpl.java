/*
 * Concrete binding for the slider item, whose layout root is itself the RoundedImageView.
 * mapBindings fills a single slot with the root and no id map, and that slot becomes the
 * roundedImageView field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public final class RoundedImageBindingImpl extends RoundedImageBinding  {

    public long mDirtyFlags = -1L;
    public RoundedImageBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, (RoundedImageView) ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null)[0]);
        // Clears the plain tag on the slot-0 view, which is the root; the keyed R.id.dataBinding
        // tag set next is stored separately and survives.
        roundedImageView.setTag(null);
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
        // Any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
