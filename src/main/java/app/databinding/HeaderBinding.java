package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.vector.logomaker.postermaker.R;

/**
 * Header layout binding. Of its views, only iconBack is passed up to SingleImageBinding.
 */
public final class HeaderBinding extends SingleImageBinding {
   // View id -> slot in the array returned by ViewDataBinding.h
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Non-zero while bindings are pending
   public long headerDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.header, 1);
      sViewsWithIds.put(R.id.iconBack, 2);
      sViewsWithIds.put(R.id.txtTitle, 3);
   }

   public HeaderBinding(e_2 bindingComponent, View root) {
      // The count is the highest slot plus one (3 + 1 = 4). Slot 0 is the root layout, so named
      // views start at 1.
      Object[] views = ViewDataBinding.h(bindingComponent, root, 4, null, sViewsWithIds);
      ConstraintLayout header = (ConstraintLayout)views[1];
      AppCompatImageView iconBack = (AppCompatImageView)views[2];
      AppCompatTextView txtTitle = (AppCompatTextView)views[3];
      super(bindingComponent, root, iconBack);
      ((RelativeLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.f();
   }

   @Override
   public final void a() {
      synchronized(this) {
         // Clearing to zero makes d() report nothing pending until f() runs again.
         this.headerDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         return this.headerDirtyFlags != 0L;
      }
   }

   @Override
   public final void f() {
      synchronized(this) {
         this.headerDirtyFlags = 1L;
      }

      // Called after the synchronized block ends, so the lock is not held during this call.
      this.i();
   }
}
