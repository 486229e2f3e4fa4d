/*
 * Abstract holder for a layout with one action button and one icon; a subclass finds both views
 * and passes them to the constructor, which keeps them as final public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseActionButtonBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView actionIcon;

  public BaseActionButtonBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, AppCompatImageView actionIcon) {
    // Zero means no observable local fields are tracked for changes.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
  }
}
