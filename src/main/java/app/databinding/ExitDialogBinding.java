/*
 * Binds the exit dialog layout by mapping its views into a four-slot array, passing the two
 * MaterialButtons to ExitDialogBindingBase and registering this object on the root. A single dirty
 * flag, guarded by the instance lock, records whether a rebind is pending: invalidateAll raises it
 * and schedules a rebind, executeBindings lowers it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public final class ExitDialogBinding extends ExitDialogBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long exitDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivAlert, 1);
      sViewsWithIds.put(R.id.txtExit, 2);
      sViewsWithIds.put(R.id.txtRateUs, 3);
   }

   public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot 2 is txtExit and becomes exitButton; slot 3 is txtRateUs and becomes rateUsButton.
      // Swapping these two casts would still compile but would swap the buttons.
      super(bindingComponent, root, (MaterialButton)views[2], (MaterialButton)views[3]);
      AppCompatImageView ivAlert = (AppCompatImageView)views[1];
      ((LinearLayout)views[0]).setTag(null);
      // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
      // this object later.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.exitDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.exitDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.exitDirtyFlags = 1L;
      }

      this.requestRebind();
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
