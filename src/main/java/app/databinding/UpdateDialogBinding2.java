/*
 * Concrete binding for the update dialog. mapBindings fills six slots, and the constructor keeps
 * only the button and the plain View, tags the root with this binding and marks itself dirty. The
 * layout has no variables, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vector.logomaker.postermaker.R;

public final class UpdateDialogBinding2 extends BaseUpdateDialogBinding {

  @Nullable
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    // Five ids take slots 1 to 5, plus the root in slot 0; the title texts and image are located
    // but not kept as fields.
    VIEW_IDS.put(R.id.txtUpdateTitle, 1);
    VIEW_IDS.put(R.id.txtUpdateTitleDesc, 2);
    VIEW_IDS.put(R.id.btnUpdate, 3);
    VIEW_IDS.put(R.id.viewUpdate, 4);
    VIEW_IDS.put(R.id.imgPlayStore, 5);
  }

  public long dirtyFlags = -1;
  public UpdateDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private UpdateDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatButton) bindings[3], (View) bindings[4]);
    // The root must be a ConstraintLayout for this cast to succeed.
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
    // Schedules a call to executeBindings, which clears the flag set above.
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
