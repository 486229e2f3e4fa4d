/*
 * Abstract holder for a business row layout with a logo image, three text views and two icons,
 * check and more. Subclasses find the views and pass them to the constructor, which keeps them as
 * final fields. The static inflate builds the binding from the adapter_business_item layout
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vector.logomaker.postermaker.R;

public abstract class BaseBusinessItemBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView businessNameText;

  @NonNull
  public final AppCompatTextView catNameText;

  @NonNull
  public final AppCompatTextView mobileText;

  public BaseBusinessItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView checkIcon, ShapeableImageView logoImage, AppCompatImageView moreIcon,
      AppCompatTextView businessNameText, AppCompatTextView catNameText, AppCompatTextView mobileText) {
    // Zero means no observable local fields are tracked for changes.
    super(_bindingComponent, _root, 0);
    this.checkIcon = checkIcon;
    this.logoImage = logoImage;
    this.moreIcon = moreIcon;
    this.businessNameText = businessNameText;
    this.catNameText = catNameText;
    this.mobileText = mobileText;
  }

  public static BaseBusinessItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the row is not added to
    // it; the default DataBindingComponent is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_business_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
