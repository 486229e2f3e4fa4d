/*
 * Declares the views of a screen with a shapeable image, a ConstraintLayout root, three image
 * views and two recyclers, and offers an inflate helper that builds the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public abstract class ShapeableBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final ShapeableImageView shapeableImage;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView topImageView;
   public final AppCompatImageView secondImageView;
   public final AppCompatImageView thirdImageView;
   public final RecyclerView firstRecycler;
   public final RecyclerView secondRecycler;

   static {
      NONE = 0;
   }

   /**
    * The seven views arrive in a fixed order. The two RecyclerView parameters share a type, as do
    * the three image parameters, so passing them out of order would still compile.
    */
   public ShapeableBindingBase(Object bindingComponent, View root, ShapeableImageView shapeableImage, ConstraintLayout rootLayout, AppCompatImageView topImageView, AppCompatImageView secondImageView, AppCompatImageView thirdImageView, RecyclerView firstRecycler, RecyclerView secondRecycler) {
      super(bindingComponent, root, 0);
      this.shapeableImage = shapeableImage;
      this.rootLayout = rootLayout;
      this.topImageView = topImageView;
      this.secondImageView = secondImageView;
      this.thirdImageView = thirdImageView;
      this.firstRecycler = firstRecycler;
      this.secondRecycler = secondRecycler;
   }

   /**
    * Inflates R.layout.activity_dynamic_poster with a null parent and attachToParent false, so the
    * root gets no layout params from a parent and is not attached anywhere.
    */
   public static ShapeableBindingBase inflate(LayoutInflater inflater) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_poster, null, false, DataBindingUtil.getDefaultComponent());
   }
}
