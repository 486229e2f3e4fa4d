/*
 * Forwards a row click to one of three adapters, picked by the mode given at construction. Mode 0
 * passes the row index to a social post listener. Mode 1 passes the clicked view and index to a
 * business item listener. Any other mode passes the index and that category's image URL. The
 * stored adapter is cast per branch, so it must match the mode.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import poster.touch.IndexListener;
import poster.touch.IndexNameListener;

public final class ClickListener implements View.OnClickListener {
    // Selects which adapter type this listener serves
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int index;

    /**
     * The third argument is the mode; the index is the row position captured at bind time.
     */
    public ClickListener(RecyclerView.Adapter adapter, int index, int i) {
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
                SocialPostAdapter postAdapter = (SocialPostAdapter) adapter;
                IndexListener indexListener = postAdapter.getClickListener();
                // With no listener registered the click is silently ignored.
                if (indexListener != null) {
                    indexListener.onIndexChanged(i);
                    return;
                }
                return;
            case 1:
                BusinessAdapter businessAdapter = (BusinessAdapter) adapter;
                businessAdapter.getMyBusinessItemListener().onViewChanged(view, i);
                return;
            default:
                BackgroundCategoryAdapter categoryAdapter = (BackgroundCategoryAdapter) adapter;
                IndexNameListener indexNameListener = categoryAdapter.getClickListener();
                // A null listener throws NullPointerException here rather than dropping the click.
                Objects.requireNonNull(indexNameListener);
                indexNameListener.onIndexNameSet(i, categoryAdapter.getCategory_list().get(i).getImageUrl());
                return;
        }
    }
}
