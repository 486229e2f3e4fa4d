package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class GridTextBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final AppCompatTextView gridText;
   public final RelativeLayout gridRoot;

   static {
      // NONE is set in a static block, so it is not a constant expression and cannot be used as a
      // switch case label.
      NONE = 0;
   }

   public GridTextBindingBase(Object bindingComponent, View root, AppCompatTextView gridText, RelativeLayout gridRoot) {
      super(0, root, bindingComponent);
      this.gridText = gridText;
      this.gridRoot = gridRoot;
   }
}
