/*
 * Holds the three views a category binding exposes, each passed in already resolved and stored
 * once in a final field; the super call declares zero observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final AppCompatImageView iconBack;
   public final RecyclerView categoryRecycler;
   public final AppCompatTextView categoryTitle;

   static {
      NONE = 0;
   }

   /**
    * CategoryBinding fills these parameters from slot 2 (iconBack), slot 4 (rcySeeMore) and slot 3
    * (txtCatName), in that order.
    */
   public CategoryBindingBase(Object bindingComponent, View root, AppCompatImageView iconBack, RecyclerView categoryRecycler, AppCompatTextView categoryTitle) {
      super(bindingComponent, root, 0);
      this.iconBack = iconBack;
      this.categoryRecycler = categoryRecycler;
      this.categoryTitle = categoryTitle;
   }
}
