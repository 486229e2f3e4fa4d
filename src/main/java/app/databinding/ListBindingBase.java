/*
 * Declares the linear container, recycler and two text views of a list item layout, plus a static
 * inflate helper that creates the binding from R.layout.adapter_main.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vector.logomaker.postermaker.R;

public abstract class ListBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final LinearLayout linearLayout;
   public final RecyclerView listRecycler;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;

   static {
      NONE = 0;
   }

   /**
    * The super call passes zero observable local fields, so this binding only holds the view
    * references given by its subclass.
    */
   public ListBindingBase(Object bindingComponent, View root, LinearLayout linearLayout, RecyclerView listRecycler, AppCompatTextView titleText, AppCompatTextView subtitleText) {
      super(bindingComponent, root, 0);
      this.linearLayout = linearLayout;
      this.listRecycler = listRecycler;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   /**
    * Uses the default DataBindingComponent. parent can supply layout params even when
    * attachToParent is false.
    */
   public static ListBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_main, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
