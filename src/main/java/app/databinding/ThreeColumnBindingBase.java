/*
 * Holds three LinearLayouts given by a subclass, each stored once in a final field, with zero
 * observable fields declared to ViewDataBinding; unlike several sibling bases it offers no inflate
 * helper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeColumnBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final LinearLayout firstLayout;
   public final LinearLayout secondLayout;
   public final LinearLayout thirdLayout;

   static {
      NONE = 0;
   }

   public ThreeColumnBindingBase(Object bindingComponent, View root, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
      super(bindingComponent, root, 0);
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
   }
}
