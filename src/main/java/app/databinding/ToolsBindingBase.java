package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolsBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final LinearLayout firstLayout;
   public final LinearLayout secondLayout;
   public final LinearLayout thirdLayout;
   public final RelativeLayout relativeLayout;

   static {
      NONE = 0;
   }

   /**
    * The three LinearLayout parameters share a type. Their order alone decides which becomes
    * firstLayout, secondLayout or thirdLayout.
    */
   public ToolsBindingBase(Object bindingComponent, View root, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, RelativeLayout relativeLayout) {
      super(0, root, bindingComponent);
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.relativeLayout = relativeLayout;
   }
}
