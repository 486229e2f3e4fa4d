/*
 * Concrete binding for the premium dialog. mapBindings fills nine slots from the view tree, and
 * the constructor passes four of them to the base class, tags the root with this binding and
 * requests a first rebind. The layout has no variables, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.vector.logomaker.postermaker.R;

public final class PremiumDialogBinding extends BasePremiumDialogBinding {

  @Nullable
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    // Ids take slots 1 to 8, with slot 0 left for the root; only slots 2, 6, 7 and 8 become
    // fields, and the rest are located but not kept.
    VIEW_IDS.put(R.id.layoutPremium, 1);
    VIEW_IDS.put(R.id.btnClose, 2);
    VIEW_IDS.put(R.id.dialog_title, 3);
    VIEW_IDS.put(R.id.imgWallpaper, 4);
    VIEW_IDS.put(R.id.layText, 5);
    VIEW_IDS.put(R.id.btnFirstFree, 6);
    VIEW_IDS.put(R.id.btnPurchase, 7);
    VIEW_IDS.put(R.id.txtTerms, 8);
  }

  public long dirtyFlags = -1;
  public PremiumDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private PremiumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (MaterialButton) bindings[6],
        (MaterialButton) bindings[7], (AppCompatTextView) bindings[8]);
    // The root here is a MaterialCardView; this cast throws ClassCastException if the layout root
    // has another type.
    final MaterialCardView oldRoot = (MaterialCardView) bindings [0];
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
    // Schedules executeBindings, which only clears the flag set just above.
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
    // No observed fields exist, so no change is ever reported.
    return false;
  }
}
