/*
 * Declares three LinearLayouts and a RelativeLayout of a bottom dialog layout, and inflates that
 * layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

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
    * Zero observable fields are declared, and the four views are stored once in final fields.
    */
   public ToolsBindingBase(Object bindingComponent, View root, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, RelativeLayout relativeLayout) {
      super(bindingComponent, root, 0);
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.relativeLayout = relativeLayout;
   }

   /**
    * Passes a null parent and attachToParent false to inflate
    * R.layout.dialog_bottom_more_post_save with the default component, so the caller must attach
    * the returned root itself.
    */
   public static ToolsBindingBase inflate(LayoutInflater inflater) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_more_post_save, null, false, DataBindingUtil.getDefaultComponent());
   }
}
