/*
 * Abstract holder for a home screen layout: toolbar icons, a premium Lottie animation, a ViewPager
 * with a tab indicator, two RecyclerViews, a title, a divider-style View and an empty-state
 * container. It also keeps the binding of an included layout. Unlike the other holders, it
 * registers one observable local field, so the subclass can react when that include changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseHomeBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final LottieAnimationView premiumAnimation;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TabLayout tabIndicator;

  /**
   * The only nullable field: the included layout's own binding, which HomeBinding takes from
   * binding slot 1 and then uses as if always present.
   */
  @Nullable
  public final HomeTabsBinding cardSlider;

  @NonNull
  public final RecyclerView planRecycler;

  @NonNull
  public final RecyclerView posterRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  public BaseHomeBinding(Object _bindingComponent, View _root,
      ConstraintLayout emptyContainer, ConstraintLayout rootLayout,
      AppCompatImageView notificationIcon, LottieAnimationView premiumAnimation,
      AppCompatImageView searchIcon, TabLayout tabIndicator, HomeTabsBinding cardSlider,
      RecyclerView planRecycler, RecyclerView posterRecycler, AppCompatTextView titleText, View divider,
      ViewPager viewPager) {
    // One observable local field; HomeBinding's onFieldChange handles it as local field id 0.
    super(_bindingComponent, _root, 1);
    this.emptyContainer = emptyContainer;
    this.rootLayout = rootLayout;
    this.notificationIcon = notificationIcon;
    this.premiumAnimation = premiumAnimation;
    this.searchIcon = searchIcon;
    this.tabIndicator = tabIndicator;
    this.cardSlider = cardSlider;
    this.planRecycler = planRecycler;
    this.posterRecycler = posterRecycler;
    this.titleText = titleText;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
