/*
 * Abstract holder for a title layout with a business icon and a text view, both passed in by a
 * subclass and kept as final public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBusinessTitleBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatImageView businessIcon;

  @NonNull
  public final AppCompatTextView businessText;

  public BaseBusinessTitleBinding(Object _bindingComponent, View _root,
      AppCompatImageView businessIcon, AppCompatTextView businessText) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.businessIcon = businessIcon;
    this.businessText = businessText;
  }
}
