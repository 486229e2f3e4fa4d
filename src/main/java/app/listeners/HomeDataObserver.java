/*
 * Turns each home-page response this observer receives into UI on the activity's binding. The
 * value is first narrowed to HomePageMainDataModel; a successful, non-empty response is then
 * walked section by section, and anything else falls back to the empty view. The slider path
 * builds a pager adapter, links the tab indicator and replaces the one auto-scroll Timer kept in
 * autoScrollTimer. The plan path sorts its items with HomeSubDateComparator before binding them.
 * Every pass also writes that section's items into the static ActivityHome.homePageData, so after
 * the loop it holds the last section's list.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.pojoClass.HomePageDataModel;
import com.vector.logomaker.postermaker.pojoClass.HomePageMainDataModel;
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel;

import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.adapter.HomePlanDayAdapter;
import app.adapter.HomePosterAdapter;
import app.adapter.SliderPagerAdapter;
import app.databinding.BaseHomeBinding;
import kotlin.collections.CollectionsKt;

/**
 * Observes the home page data of {@link ActivityHome}. When the response succeeded
 * and holds sections, each section is bound to its view (1 = slider pager with a
 * repeating auto-scroll timer, 3 = plan list, 4 = poster list) and the loading
 * dialog is dismissed after each section. Otherwise the loading dialog is
 * dismissed and the empty-state view is shown.
 */
public final class HomeDataObserver implements Observer {
    /**
     * Activity whose binding, loading dialog and static home data are read and written on each
     * emission.
     */
    public final ActivityHome home;
    /**
     * Only slider timer alive in this observer. A later slider section cancels it before replacing
     * it, so repeated emissions don't stack scroll tasks. It is null until the first slider
     * section arrives.
     */
    private Timer autoScrollTimer;

    public HomeDataObserver(ActivityHome home) {
        this.home = home;
    }

    /**
     * The Observer is raw, so the value arrives as a plain Object.
     */
    @Override
    public final void onChanged(Object obj) {
        // Any other type, and null, is ignored without touching the UI or the loading dialog.
        if (!(obj instanceof HomePageMainDataModel)) return;
        HomePageMainDataModel homePageMainDataModel =
                (HomePageMainDataModel) obj;
        // Both conditions are required. A success with zero sections takes the else branch and
        // shows the empty view, just like a failure.
        if (homePageMainDataModel.getSuccess()
                && !((Collection) homePageMainDataModel.getData()).isEmpty()) {
            // Declared outside the loop so that both plan branches can reuse it.
            View emptyContainer;
            View planTitle;
            BaseHomeBinding baseHomeBinding = home.binding;
            if (baseHomeBinding == null) {
                emptyContainer = null;
            } else {
                emptyContainer = baseHomeBinding.emptyContainer;
            }
            // The empty container is hidden once, before any section is bound.
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.GONE);
            }
            // The size is read once. The loop then fetches getData().get(i) again for each use
            // instead of caching the section.
            int size = homePageMainDataModel.getData().size();
            for (int i = 0; i < size; i++) {
                // This runs for every section whatever its id. With sections [1, 3, 4] the static
                // ends up holding section 4's items.
                ActivityHome.homePageData = ((HomePageDataModel) homePageMainDataModel
                        .getData().get(i)).getData();
                Integer sectionId = ((HomePageDataModel) homePageMainDataModel
                        .getData().get(i)).getSectionId();
                // The boxed id is null-checked before comparing. A null or unmatched id (e.g. 2)
                // binds nothing but still reaches the dialog dismissal at the end of the pass.
                if (sectionId != null && sectionId == 1) {
                    SliderPagerAdapter sliderPagerAdapter = new
                            SliderPagerAdapter(home,
                            ((HomePageDataModel) homePageMainDataModel
                                    .getData().get(i)).getData());
                    TabLayout tabLayout;
                    BaseHomeBinding baseHomeBinding2 = home
                            .binding;
                    ViewPager viewPager;
                    if (baseHomeBinding2 == null) {
                        viewPager = null;
                    } else {
                        viewPager = baseHomeBinding2.viewPager;
                    }
                    if (viewPager != null) {
                        viewPager.setAdapter(sliderPagerAdapter);
                    }
                    BaseHomeBinding baseHomeBinding3 = home
                            .binding;
                    // The assignment happens inside the condition. The indicator is attached to
                    // the same pager whose adapter was just set, so its tabs follow the slider
                    // pages.
                    if (baseHomeBinding3 != null && (tabLayout = baseHomeBinding3.tabIndicator) != null) {
                        tabLayout.setupWithViewPager(baseHomeBinding3.viewPager);
                    }
                    // Cancelling first means only one scroll schedule runs, even when a new
                    // emission brings another slider section.
                    if (autoScrollTimer != null) {
                        autoScrollTimer.cancel();
                    }
                    final Timer timer = new Timer();
                    autoScrollTimer = timer;
                    // Built from the activity, the raw emitted value and this section's index i.
                    // Its own work happens in its run(), which the wrapper below calls.
                    final HomeAutoScrollTimerTask task = new HomeAutoScrollTimerTask(home,
                            obj, i);
                    // The first tick comes after 2000 ms, then one every 4000 ms on the Timer's
                    // background thread. Once the activity is destroyed the wrapper cancels the
                    // timer instead of running the task, which ends the schedule.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if (home.isDestroyed()) {
                                timer.cancel();
                            } else {
                                task.run();
                            }
                        }
                    }, 2000L, 4000L);
                } else if (sectionId != null && sectionId == 3) {
                    // Kotlin's sortedWith returns a new sorted list. The emptiness test below
                    // checks the unsorted original, which holds the same elements.
                    List<HomePageSubDataModel> sorted = CollectionsKt.sortedWith(((HomePageDataModel) homePageMainDataModel
                                    .getData().get(i)).getData(),
                            new HomeSubDateComparator<>());
                    // A non-empty plan list shows the title and the recycler and binds the sorted
                    // items. An empty one hides both.
                    if (!((HomePageDataModel) homePageMainDataModel
                            .getData().get(i)).getData().isEmpty()) {
                        BaseHomeBinding baseHomeBinding4 = home
                                .binding;
                        if (baseHomeBinding4 == null) {
                            planTitle = null;
                        } else {
                            planTitle = baseHomeBinding4.titleText;
                        }
                        planTitle.setVisibility(View.VISIBLE);
                        BaseHomeBinding baseHomeBinding5 = home
                                .binding;
                        baseHomeBinding5.planRecycler.setVisibility(View.VISIBLE);
                        // The adapter gets the sorted copy, so plan items appear in comparator
                        // order, not server order.
                        HomePlanDayAdapter adapter = new HomePlanDayAdapter(home,
                                sorted);
                        BaseHomeBinding b = home.binding;
                        RecyclerView recyclerView;
                        if (b == null) {
                            recyclerView = null;
                        } else {
                            recyclerView = b.planRecycler;
                        }
                        if (recyclerView != null) {
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        BaseHomeBinding baseHomeBinding6 = home
                                .binding;
                        if (baseHomeBinding6 == null) {
                            planTitle = null;
                        } else {
                            planTitle = baseHomeBinding6.titleText;
                        }
                        // GONE rather than INVISIBLE, so an empty plan section takes no layout
                        // space.
                        planTitle.setVisibility(View.GONE);
                        BaseHomeBinding baseHomeBinding7 = home
                                .binding;
                        baseHomeBinding7.planRecycler.setVisibility(View.GONE);
                    }
                } else if (sectionId != null && sectionId == 4) {
                    // Poster items are bound unsorted, in the order the response lists them.
                    HomePosterAdapter posterBucketListAdapter = new
                            HomePosterAdapter(home,
                            ((HomePageDataModel) homePageMainDataModel
                                    .getData().get(i)).getData());
                    BaseHomeBinding baseHomeBinding4 = home
                            .binding;
                    RecyclerView recyclerView;
                    if (baseHomeBinding4 == null) {
                        recyclerView = null;
                    } else {
                        recyclerView = baseHomeBinding4.posterRecycler;
                    }
                    if (recyclerView != null) {
                        recyclerView.setAdapter(posterBucketListAdapter);
                    }
                    BaseHomeBinding baseHomeBinding5 = home
                            .binding;
                    if (baseHomeBinding5 != null) {
                        RecyclerView recyclerView2 = baseHomeBinding5.posterRecycler;
                        if (recyclerView2 != null) {
                            // setHasFixedSize lets RecyclerView skip measuring itself again when
                            // item contents change.
                            recyclerView2.setHasFixedSize(true);
                        }
                    }
                }
                // Inside the loop, so this runs once per section, e.g. three times for three
                // sections.
                Dialog dialog = home.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else {
            // The loading dialog is dismissed before the empty container is shown. A missing
            // binding leaves the empty view untouched.
            Dialog dialog = home.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            BaseHomeBinding it =
                    home.binding;
            View emptyContainer = it == null ? null : it.emptyContainer;
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
