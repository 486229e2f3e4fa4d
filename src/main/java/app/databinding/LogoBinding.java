package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.vector.logomaker.postermaker.R;

/**
 * Logo layout binding. The root is at slot 0 and imgLogo at slot 1, hence the count of 2.
 */
public final class LogoBinding extends LogoBindingBase {
   // View id -> slot in the array returned by ViewDataBinding.h
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long logoDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.imgLogo, 1);
   }

   public LogoBinding(e_2 bindingComponent, View root) {
      Object[] views = ViewDataBinding.h(bindingComponent, root, 2, null, sViewsWithIds);
      AppCompatImageView imgLogo = (AppCompatImageView)views[1];
      // The base takes only the component and root, so no view fields reach LogoBindingBase.
      super(bindingComponent, root);
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.f();
   }

   @Override
   public final void a() {
      synchronized(this) {
         this.logoDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         return this.logoDirtyFlags != 0L;
      }
   }

   @Override
   public final void f() {
      synchronized(this) {
         // Set to 1 while the field starts at -1L. Both are non-zero, so d() treats them alike.
         this.logoDirtyFlags = 1L;
      }

      this.i();
   }
}
