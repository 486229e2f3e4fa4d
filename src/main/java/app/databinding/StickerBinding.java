/*
 * Binds the sticker category screen. mapBindings fills seven slots, the root plus six ids, and the
 * constructor passes the back icon, loading indicator, tab layout, view pager and stroke view to
 * StickerBindingBase before tagging the root with itself. From then on one dirty flag, read and
 * written under the instance lock, tracks whether a rebind is pending: invalidateAll raises it and
 * schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.vector.logomaker.postermaker.R;

public final class StickerBinding extends StickerBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.mapBindings
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long stickerDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.conTool, 1);
      sViewsWithIds.put(R.id.iconBack, 2);
      sViewsWithIds.put(R.id.stickerTab, 3);
      sViewsWithIds.put(R.id.veStroke, 4);
      sViewsWithIds.put(R.id.stickerViewPager, 5);
      sViewsWithIds.put(R.id.progressLoading, 6);
   }

   public StickerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private StickerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The base parameter order is icon, progress, tabs, pager, stroke, so the slots go 2, 6, 3,
      // 5, 4. progressLoading at slot 6 becomes progressIndicator, and veStroke at slot 4 becomes
      // strokeView.
      super(bindingComponent, root, (AppCompatImageView)views[2], (CircularProgressIndicator)views[6], (TabLayout)views[3], (ViewPager)views[5], (View)views[4]);
      ConstraintLayout conTool = (ConstraintLayout)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Last step of construction, so the first rebind is requested only after the root carries
      // this binding.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.stickerDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.stickerDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.stickerDirtyFlags = 1L;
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
