/*
 * Abstract holder for a layout containing one ProgressBar, passed in by a subclass and kept as a
 * final field; it tracks no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBarBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ProgressBar progressBar;

  public BaseProgressBarBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }
}
