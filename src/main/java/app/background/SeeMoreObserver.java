/*
 * Fills the search screen's list from a LiveData value of see-more poster data. A successful model
 * with entries hides the title text and builds one HomePagePosterAdapter per entry. These are
 * joined in order in a ConcatAdapter on recyList. Each adapter gets its entry's id, its poster
 * list and this observer's title. A successful but empty model, or a value that is not such a
 * model, shows the title text instead. A model whose success flag is false changes nothing.
 */
package app.background;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomePagePosterAdapter;
import app.databinding.ListSearchBinding;

import kotlin.jvm.internal.Intrinsics;

import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMoreDataModel;
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel;
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMoreSubDataModel;

import java.util.List;

public final class SeeMoreObserver implements Observer {

    public final SearchCategoryFragment fragment;

    /**
     * Given to every adapter, so it must not be null once entries arrive.
     */
    public final String title;

    public SeeMoreObserver(SearchCategoryFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public final void onChanged(Object event) {
        HomePageSeeMoreDataModel data;
        SearchCategoryFragment fragment = this.fragment;

        if (event instanceof HomePageSeeMoreDataModel) {
            data = (HomePageSeeMoreDataModel) event;
            if (data.getSuccess()) {
                // An empty data list leaves nothing to show, so only the title text is made
                // visible.
                if (data.getData().isEmpty()) {
                    ListSearchBinding binding = fragment.binding;
                    View txt = (binding != null) ? binding.txtTitle : null;
                    if (txt != null) {
                        txt.setVisibility(View.VISIBLE);
                    }
                } else {
                    int count = data.getData().size();
                    // Each pass adds its entry's adapter, so the list shows every entry's posters
                    // in turn, each with its own category id.
                    ConcatAdapter entries = new ConcatAdapter();
                    for (int i = 0; i < count; i++) {
                        ListSearchBinding binding = fragment.binding;
                        View txt = null;
                        if (binding != null) {
                            txt = binding.txtTitle;
                        }
                        if (txt != null) {
                            // Entries exist, so the title text is hidden.
                            txt.setVisibility(View.GONE);
                        }

                        Context context = fragment.requireContext();

                        Integer id = ((HomePageSeeMoreSubDataModel) data.getData().get(i)).getId();
                        // A null id becomes category 0: ids 5, null and 7 give adapters for 5, 0
                        // and 7, in that order.
                        int categoryId = id != null
                                ? id.intValue()
                                : 0;
                        List<HomePageSeeMorePosterListModel> list =
                                ((HomePageSeeMoreSubDataModel) data.getData().get(i)).getPosterList();
                        String title = this.title;
                        // A null title throws a NullPointerException here, before this entry's
                        // adapter is built.
                        Intrinsics.checkNotNull(title);

                        HomePagePosterAdapter adapter = new HomePagePosterAdapter(context, categoryId, list, title);

                        ListSearchBinding listBinding = fragment.binding;
                        RecyclerView rec = (listBinding != null) ? listBinding.recyList : null;
                        entries.addAdapter(adapter);
                        if (rec != null) {
                            // Setting the same ConcatAdapter again keeps it attached; the adapters
                            // added so far are already inside it.
                            rec.setAdapter(entries);
                        }
                    }
                }
            }
        } else {
            // A value of any other type, including null, is handled like an empty result.
            ListSearchBinding binding = fragment.binding;
            View txt = (binding != null) ? binding.txtTitle : null;
            if (txt != null) {
                txt.setVisibility(View.VISIBLE);
            }
        }
    }
}
