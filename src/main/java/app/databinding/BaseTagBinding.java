/*
 * Abstract holder for a tag layout, keeping its LinearLayout container and name text view as final
 * fields supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTagBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final AppCompatTextView tagNameText;

  public BaseTagBinding(Object _bindingComponent, View _root,
      LinearLayout tagLayout, AppCompatTextView tagNameText) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.tagLayout = tagLayout;
    this.tagNameText = tagNameText;
  }
}
