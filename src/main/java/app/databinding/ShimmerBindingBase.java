/*
 * Declares an image view, a ConstraintLayout root, a ShimmerFrameLayout and a rounded image for an
 * item layout, plus a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vector.logomaker.postermaker.R;

public abstract class ShimmerBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final AppCompatImageView imageView;
   public final ConstraintLayout rootLayout;
   public final ShimmerFrameLayout shimmerLayout;
   public final RoundedImageView roundedImage;

   static {
      NONE = 0;
   }

   /**
    * All four views arrive already resolved from the subclass and are stored once; zero observable
    * fields are declared to the superclass.
    */
   public ShimmerBindingBase(Object bindingComponent, View root, AppCompatImageView imageView, ConstraintLayout rootLayout, ShimmerFrameLayout shimmerLayout, RoundedImageView roundedImage) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.rootLayout = rootLayout;
      this.shimmerLayout = shimmerLayout;
      this.roundedImage = roundedImage;
   }

   /**
    * Inflates R.layout.adapter_background_image with the default component. Passing a parent with
    * attachToParent false gives the root its layout params without adding it to that parent.
    */
   public static ShimmerBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_background_image, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
