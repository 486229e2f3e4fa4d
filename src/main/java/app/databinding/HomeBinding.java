/*
 * Concrete binding for the home screen, which nests the binding of an included layout.
 * Construction maps 19 slots, the include among them, into the base fields and registers the
 * include as a contained binding. dirtyFlags uses two bits: 2 is set by invalidateAll and 1 when
 * the include reports a change. executeBindings clears both, then runs the include, and
 * hasPendingBindings checks this binding before asking the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.vector.logomaker.postermaker.BR;
import com.vector.logomaker.postermaker.R;

public final class HomeBinding extends BaseHomeBinding {

  /**
   * The included layouts.
   *
   * <pre> {@code layout_home_bottom}</pre>
   *
   **/
  @Nullable
  @SuppressWarnings("unused")
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
  static {
    // Entry 0 lists includes found directly under the view at slot 0, the root: one layout whose
    // binding goes to slot 1, which the constructor reads as cardSlider.
    final String[] layouts = {"layout_home_bottom"};
    final int[] indexes = {1};
    final int[] resourceIds = {R.layout.layout_home_bottom};
    INCLUDES.layouts[0] = layouts;
    INCLUDES.indexes[0] = indexes;
    INCLUDES.layoutIds[0] = resourceIds;
  };

  @Nullable
  public static final SparseIntArray ID_VIEWS;
  static {
    // Slots 2 to 18 are for views found by id; slot 0 is the root and slot 1 the include, so there
    // are 19 slots in all.
    ID_VIEWS = new SparseIntArray();
    ID_VIEWS.put(R.id.conHomeTool, 2);
    ID_VIEWS.put(R.id.txtTitle, 3);
    ID_VIEWS.put(R.id.imgPremium, 4);
    ID_VIEWS.put(R.id.imgSearch, 5);
    ID_VIEWS.put(R.id.imgMenuDrawer, 6);
    ID_VIEWS.put(R.id.imgNotification, 7);
    ID_VIEWS.put(R.id.homeScrollView, 8);
    ID_VIEWS.put(R.id.cardSlider, 9);
    ID_VIEWS.put(R.id.viewPager, 10);
    ID_VIEWS.put(R.id.indicator, 11);
    ID_VIEWS.put(R.id.txtPlanForDay, 12);
    ID_VIEWS.put(R.id.recyPlanForDay, 13);
    ID_VIEWS.put(R.id.recyFestival, 14);
    ID_VIEWS.put(R.id.recyPoster, 15);
    ID_VIEWS.put(R.id.recyExploreCat, 16);
    ID_VIEWS.put(R.id.view, 17);
    ID_VIEWS.put(R.id.conEmpty, 18);
  }

  /**
   * The -1 initializer is replaced in the constructor by invalidateAll, leaving 2 before the first
   * rebind.
   */
  public long dirtyFlags = -1;
  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, ID_VIEWS));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[7], (LottieAnimationView) bindings[4], (AppCompatImageView) bindings[5],
        (TabLayout) bindings[11], (HomeTabsBinding) bindings[1], (RecyclerView) bindings[13],
        (RecyclerView) bindings[15], (AppCompatTextView) bindings[12], (View) bindings[17],
        (ViewPager) bindings[10]);
    this.rootLayout.setTag(null);
    // Makes cardSlider a child of this binding, so its rebind requests go through this one.
    // cardSlider is used here and below without a null check, so the include must exist in the
    // layout.
    setContainedBinding(this.cardSlider);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    // The include is invalidated too, so one call refreshes both bindings.
    cardSlider.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (cardSlider.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Run the included layout's pending bindings, or reschedule them if it is already executing
    executeBindingsOn(cardSlider);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Example: after invalidateAll the flags are 2; an include change ORs in 1, giving 3, and
   * returning true tells the library to schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the include: any change in it marks this binding dirty.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
}
