/*
 * Binds the category screen layout. The constructor maps the inflated view tree into a slot array
 * using the id table, hands the back icon, recycler and title text to CategoryBindingBase, stores
 * itself on the root and marks everything dirty. After that the only state is the dirty flag, read
 * and written under the instance lock: invalidateAll raises it and asks the library to schedule a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. No variables or observable
 * fields are bound, so a rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.R;

public final class CategoryBinding extends CategoryBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long categoryDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.conTool, 1);
      sViewsWithIds.put(R.id.iconBack, 2);
      sViewsWithIds.put(R.id.txtCatName, 3);
      sViewsWithIds.put(R.id.rcySeeMore, 4);
   }

   public CategoryBinding(DataBindingComponent bindingComponent, View root) {
      // Length 5 covers slot 0 for the root plus the four id slots 1 to 4 registered in the static
      // block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (AppCompatImageView)views[2], (RecyclerView)views[4], (AppCompatTextView)views[3]);
      ConstraintLayout conTool = (ConstraintLayout)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.categoryDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.categoryDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any non-zero value marks a pending bind. Only executeBindings() returns it to zero.
         this.categoryDirtyFlags = 1L;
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
