/*
 * Concrete binding for the thumbnail progress item. Four slots from mapBindings become the base
 * fields, the root among them, and the root is tagged with this binding. dirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vector.logomaker.postermaker.R;

public final class ProgressItemBinding extends BaseProgressItemBinding {

  @Nullable
  public static final SparseIntArray VIEW_IDS;
  static {
    // Slots 1 to 3 are assigned by id, and the root fills slot 0, for four slots in total.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.imgThumb, 1);
    VIEW_IDS.put(R.id.progressLoading, 2);
    VIEW_IDS.put(R.id.proLabel, 3);
  }

  public long dirtyFlags = -1;
  public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: the pro label is slot 3 and the loading indicator
    // slot 2.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1],
        (AppCompatTextView) bindings[3], (CircularProgressIndicator) bindings[2]);
    // The root's tag is cleared through the kept rootLayout field instead of a separate local,
    // since the root is stored as a field.
    this.rootLayout.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
