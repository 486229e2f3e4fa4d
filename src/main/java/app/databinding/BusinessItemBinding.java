/*
 * Concrete binding for the business row. mapBindings fills an array from the view tree, and the
 * constructor casts its slots into the base fields, tags the root with this binding and marks
 * itself dirty. The layout binds no variables, so executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public final class BusinessItemBinding extends BaseBusinessItemBinding {

  /**
   * Maps each view id to its slot in the bindings array; ids take slots 1 to 6, leaving slot 0 for
   * the root.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.imgLogo, 1);
    VIEW_IDS.put(R.id.txtBusinessName, 2);
    VIEW_IDS.put(R.id.txtCatName, 3);
    VIEW_IDS.put(R.id.txtMobileNo, 4);
    VIEW_IDS.put(R.id.imgMore, 5);
    VIEW_IDS.put(R.id.imgCheck, 6);
  }

  /**
   * This initializer runs after the super call and is then overwritten by invalidateAll, so a new
   * binding starts with dirtyFlags 1.
   */
  public long dirtyFlags = -1;
  public BusinessItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private BusinessItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: the check icon is slot 6, the logo 1, the more icon
    // 5, and the texts 2 to 4.
    super(bindingComponent, root, (AppCompatImageView) bindings[6], (ShapeableImageView) bindings[1],
        (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[4]);
    final ConstraintLayout oldRoot = (ConstraintLayout) bindings [0];
    oldRoot.setTag(null);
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
