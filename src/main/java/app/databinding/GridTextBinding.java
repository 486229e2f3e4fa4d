package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.vector.logomaker.postermaker.R;

public final class GridTextBinding extends GridTextBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.h
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long gridDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.grid_text, 1);
   }

   public GridTextBinding(e_2 bindingComponent, View root) {
      Object[] views = ViewDataBinding.h(bindingComponent, root, 2, null, sViewsWithIds);
      // The root layout in slot 0 doubles as gridRoot, so gridRoot and views[0] are the same view.
      super(bindingComponent, root, (AppCompatTextView)views[1], (RelativeLayout)views[0]);
      this.gridRoot.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Runs last, once gridText and gridRoot are assigned and the root carries this binding.
      this.f();
   }

   @Override
   public final void a() {
      synchronized(this) {
         this.gridDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         return this.gridDirtyFlags != 0L;
      }
   }

   @Override
   public final void f() {
      synchronized(this) {
         this.gridDirtyFlags = 1L;
      }

      this.i();
   }
}
