/*
 * Abstract holder for a single-image layout; the subclass passes its one AppCompatImageView, kept
 * as a final field, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageItemBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatImageView imageView;

  public BaseImageItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
