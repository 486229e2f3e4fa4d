/*
 * Binds a header layout whose root is a RelativeLayout. mapBindings fills four slots (root,
 * header, iconBack, txtTitle), and only the back icon is passed on to SingleImageBinding. The
 * binding stores itself on the root and calls invalidateAll, which raises the dirty flag and
 * requests a rebind. executeBindings later clears the flag, and hasPendingBindings reports it,
 * each step holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vector.logomaker.postermaker.R;

public final class HeaderBinding extends SingleImageBinding {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long headerDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.header, 1);
      sViewsWithIds.put(R.id.iconBack, 2);
      sViewsWithIds.put(R.id.txtTitle, 3);
   }

   public HeaderBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Only slot 2 (iconBack) reaches the superclass. SingleImageBinding's constructor is given
      // the component, the root and this one image view.
      super(bindingComponent, root, (AppCompatImageView)views[2]);
      ConstraintLayout header = (ConstraintLayout)views[1];
      AppCompatTextView txtTitle = (AppCompatTextView)views[3];
      ((RelativeLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Called last, so the flag is raised and a rebind requested only after the root carries this
      // binding.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing to zero makes hasPendingBindings() report nothing pending until invalidateAll() runs again.
         this.headerDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.headerDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.headerDirtyFlags = 1L;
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
