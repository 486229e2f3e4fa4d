/*
 * Abstract holder for a thumbnail item with a root ConstraintLayout, a shaped image, a pro label
 * and a circular loading indicator. Subclasses pass all four views to the constructor, the root
 * among them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class BaseProgressItemBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  /**
   * The item's root view itself; ProgressItemBinding passes binding slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final AppCompatTextView proLabel;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  public BaseProgressItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ShapeableImageView thumbImage, AppCompatTextView proLabel,
      CircularProgressIndicator loadingIndicator) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.thumbImage = thumbImage;
    this.proLabel = proLabel;
    this.loadingIndicator = loadingIndicator;
  }
}
