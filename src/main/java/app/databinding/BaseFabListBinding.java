/*
 * Abstract holder for a list screen with a title, an icon, a RecyclerView and a floating add
 * button. Subclasses supply the views through the constructor. The static inflate builds the
 * binding straight from the activity_my_business layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vector.logomaker.postermaker.R;

public abstract class BaseFabListBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  public BaseFabListBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, AppCompatImageView iconImage, RecyclerView listRecycler,
      AppCompatTextView titleText) {
    // Zero observable local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.iconImage = iconImage;
    this.listRecycler = listRecycler;
    this.titleText = titleText;
  }

  public static BaseFabListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout params are not applied until
    // the caller places the view, for example as activity content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_business, null, false, DataBindingUtil.getDefaultComponent());
  }
}
