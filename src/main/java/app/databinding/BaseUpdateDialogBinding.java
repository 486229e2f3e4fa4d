/*
 * Abstract holder for an update dialog layout with an update button and a plain View, both passed
 * in by a subclass; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseUpdateDialogBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final View updateView;

  public BaseUpdateDialogBinding(Object _bindingComponent, View _root,
      AppCompatButton updateButton, View updateView) {
    super(_bindingComponent, _root, 0);
    this.updateButton = updateButton;
    this.updateView = updateView;
  }
}
