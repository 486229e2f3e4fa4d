/*
 * Binds a layout made of a ConstraintLayout root and one image view. mapBindings fills a two-slot
 * array, the root's tag is cleared, and the binding is stored on the root under R.id.dataBinding.
 * LogoBindingBase receives no views, so the image at slot 1 is not kept as a field. The dirty flag
 * follows the same cycle as the other bindings: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vector.logomaker.postermaker.R;

public final class LogoBinding extends LogoBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long logoDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.imgLogo, 1);
   }

   public LogoBinding(DataBindingComponent bindingComponent, View root) {
      // Length 2: slot 0 for the root and slot 1 for imgLogo.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   private LogoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root);
      AppCompatImageView imgLogo = (AppCompatImageView)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Runs at the end of construction, so the first rebind is scheduled only once the root is
      // tagged.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.logoDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.logoDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Set to 1 while the field starts at -1L. Both are non-zero, so hasPendingBindings() treats them alike.
         this.logoDirtyFlags = 1L;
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
