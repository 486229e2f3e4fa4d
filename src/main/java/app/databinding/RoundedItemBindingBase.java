package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final RoundedImageView roundedImage;
   public final AppCompatTextView titleText;
   public final AppCompatTextView detailText;

   static {
      NONE = 0;
   }

   /**
    * titleText and detailText are both AppCompatTextView. Passing them in the wrong order compiles
    * but swaps the two views.
    */
   public RoundedItemBindingBase(Object bindingComponent, View root, RoundedImageView roundedImage, AppCompatTextView titleText, AppCompatTextView detailText) {
      super(0, root, bindingComponent);
      this.roundedImage = roundedImage;
      this.titleText = titleText;
      this.detailText = detailText;
   }
}
