/*
 * Abstract holder for a layout with two image-and-layout pairs and a RecyclerView. A subclass
 * finds the five views and passes them in, and they stay as final public fields for callers to set
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView recycler;

  public BaseRecyclerBinding(Object _bindingComponent, View _root,
      AppCompatImageView firstImage, AppCompatImageView secondImage, LinearLayout firstLayout,
      LinearLayout secondLayout, RecyclerView recycler) {
    // Zero observable local fields, so the holder watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.recycler = recycler;
  }
}
