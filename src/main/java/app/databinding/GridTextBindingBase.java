/*
 * Declares the text view and root layout of the grid text item, and provides a static inflate
 * helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vector.logomaker.postermaker.R;

public abstract class GridTextBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final AppCompatTextView gridText;
   public final RelativeLayout gridRoot;

   static {
      NONE = 0;
   }

   public GridTextBindingBase(Object bindingComponent, View root, AppCompatTextView gridText, RelativeLayout gridRoot) {
      super(bindingComponent, root, 0);
      this.gridText = gridText;
      this.gridRoot = gridRoot;
   }

   /**
    * Inflates R.layout.adapter_fonts through the default DataBindingComponent. The library builds
    * whatever binding it maps to that layout and returns it cast to this type. When attachToParent
    * is false, the caller must add the root to parent itself.
    */
   public static GridTextBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_fonts, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
