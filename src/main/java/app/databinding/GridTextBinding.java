/*
 * Binds a small layout whose root is a RelativeLayout holding one text view. The two-slot array
 * has the root at slot 0 and grid_text at slot 1, and both are handed to GridTextBindingBase. The
 * dirty flag follows the same cycle as the other bindings: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vector.logomaker.postermaker.R;

public final class GridTextBinding extends GridTextBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long gridDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.grid_text, 1);
   }

   public GridTextBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   private GridTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Here the root itself is kept as a field (gridRoot). Its tag is cleared through that field,
      // so this step must come after the super call has stored it.
      super(bindingComponent, root, (AppCompatTextView)views[1], (RelativeLayout)views[0]);
      this.gridRoot.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.gridDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.gridDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.gridDirtyFlags = 1L;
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
