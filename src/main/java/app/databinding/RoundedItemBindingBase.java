/*
 * Declares a rounded image and two text views for an item layout, and inflates that layout through
 * the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public abstract class RoundedItemBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final RoundedImageView roundedImage;
   public final AppCompatTextView titleText;
   public final AppCompatTextView detailText;

   static {
      NONE = 0;
   }

   public RoundedItemBindingBase(Object bindingComponent, View root, RoundedImageView roundedImage, AppCompatTextView titleText, AppCompatTextView detailText) {
      super(bindingComponent, root, 0);
      this.roundedImage = roundedImage;
      this.titleText = titleText;
      this.detailText = detailText;
   }

   /**
    * Passes R.layout.item_home_plan_day with the default DataBindingComponent. The library builds
    * the binding it has for that layout and the result is cast to this type, so that binding must
    * extend RoundedItemBindingBase.
    */
   public static RoundedItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_plan_day, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
