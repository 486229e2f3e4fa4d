/*
 * Routes a click on a list row to the callback of one of three adapters, chosen by the mode fixed
 * at construction. Mode 0 reports the row index with an empty name. Mode 1 reports the index with
 * that background image's URL. Any other mode opens the clicked search result's category by name.
 * Each branch casts the stored adapter, so the adapter must match the mode.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import poster.touch.IndexNameListener;

public final class CategoryClickListener implements View.OnClickListener {
    // Selects which adapter type this listener serves
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int index;

    /**
     * The third argument becomes the mode; an adapter of the wrong type for that mode makes
     * onClick throw ClassCastException.
     */
    public CategoryClickListener(RecyclerView.Adapter adapter, int index, int i) {
        this.mode = i;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int i = index;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode) {
            case 0:
                BgImageCategoryAdapter categoryAdapter = (BgImageCategoryAdapter) adapter;
                IndexNameListener indexNameListener = categoryAdapter.getClickListener();
                // Unlike mode 1, a missing listener here fails with NullPointerException instead
                // of being skipped.
                Objects.requireNonNull(indexNameListener);
                indexNameListener.onIndexNameSet(i, "");
                return;
            case 1:
                BackgroundImageAdapter imageAdapter = (BackgroundImageAdapter) adapter;
                IndexNameListener indexNameListener2 = imageAdapter.clickListener;
                if (indexNameListener2 != null) {
                    indexNameListener2.onIndexNameSet(i, imageAdapter.getBackgroundImages().get(i).getImageUrl());
                    return;
                }
                return;
            default:
                SearchCategoryAdapter searchAdapter = (SearchCategoryAdapter) adapter;
                String categoryName = searchAdapter.getSearchList().get(i).getCategoryName();
                if (categoryName == null) {
                    // A null category name falls back to "Sales", so openCategory always receives
                    // a non-null name.
                    categoryName = "Sales";
                }
                searchAdapter.getSearchItemClick().openCategory(categoryName);
                return;
        }
    }
}
