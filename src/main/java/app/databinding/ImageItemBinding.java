/*
 * Concrete binding for the single-image layout, whose only mapped view is the root image itself.
 * The constructor maps one slot with no id table, tags the root with this binding and marks itself
 * dirty. With no variables, executeBindings just clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class ImageItemBinding extends BaseImageItemBinding {

  public long dirtyFlags = -1;
  public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map: slot 0 is the root, cast to the image view.
    super(bindingComponent, root,
        (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
