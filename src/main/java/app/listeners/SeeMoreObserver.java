/*
 * Receives the see-more result for one home-screen category and installs a poster adapter for it
 * on the category recycler. Values that are not a HomePageSeeMoreDataModel are ignored, and so are
 * results whose success flag is false.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMoreDataModel;

import app.adapter.SeeMorePosterAdapter2;
import app.databinding.CategoryBindingBase;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SeeMoreObserver implements Observer<Object> {

    public final ActivityHome activity;
    /**
     * The position and categoryName values are passed unchanged to every adapter this observer
     * creates.
     */
    public final int position;
    public final String categoryName;
    public final CategoryBindingBase seeMoreBinding;

    public SeeMoreObserver(ActivityHome home, int pos, String name, CategoryBindingBase binding) {
        activity = home;
        position = pos;
        categoryName = name;
        seeMoreBinding = binding;
    }

    @Override
    public final void onChanged(Object obj) {
        // The pattern match both filters out other types and casts in one step; a null value fails
        // the instanceof test.
        if (obj instanceof HomePageSeeMoreDataModel result) {

            if (result.getSuccess()) {
                int i = 0;
                int total = result.getData().size();

                // Each data entry replaces the adapter set by the entry before it, so the recycler
                // ends up showing the last entry's posters. An empty data list leaves the current
                // adapter in place.
                while (i < total) {
                    List list = CollectionsKt.toList(result.getData().get(i).getPosterList());

                    SeeMorePosterAdapter2 adapter =
                            new SeeMorePosterAdapter2(activity, position, list, categoryName);

                    seeMoreBinding.categoryRecycler.setAdapter(adapter);
                    i++;
                }
            }
        }
    }
}
