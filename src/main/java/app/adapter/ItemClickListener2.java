/*
 * Handles row clicks for two adapters, chosen by the constructor that was used. A business
 * category click updates the selection, reports the item's name and icon, and refreshes the whole
 * list. A size click notifies the size listener and scrolls to the row. It then moves the
 * highlighted selection.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import poster.touch.IndexListener;

public final class ItemClickListener2 implements View.OnClickListener {
    // Selects which adapter type this listener serves
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int index;

    public ItemClickListener2(BusinessCategoryAdapter adapter, BusinessCategoryAdapter.BusinessCategoryViewHolder holder, int index) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int i = index;
        RecyclerView.ViewHolder itemHolder = holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode) {
            case 0:
                BusinessCategoryAdapter categoryAdapter = (BusinessCategoryAdapter) adapter;
                BusinessCategoryAdapter.BusinessCategoryViewHolder categoryHolder = (BusinessCategoryAdapter.BusinessCategoryViewHolder) itemHolder;
                // The selection is taken from the holder's live adapter position, while the name
                // and icon are read at the bound index i.
                categoryAdapter.setSelectedPosition(categoryHolder.getAdapterPosition());
                categoryAdapter.getListener().onPairChosen(categoryAdapter.getOrderList().get(i).getName(), categoryAdapter.getOrderList().get(i).getIconImg());
                // A full refresh redraws both the old and the new highlight, since only the
                // selected index was changed.
                categoryAdapter.notifyDataSetChanged();
                return;
            default:
                SizeAdapter sizeAdapter = (SizeAdapter) adapter;
                SizeAdapter.SizeViewHolder sizeHolder = (SizeAdapter.SizeViewHolder) itemHolder;
                IndexListener indexListener = sizeAdapter.getSizeListener();
                if (indexListener != null) {
                    indexListener.onIndexChanged(i);
                }
                RecyclerView recyclerView = sizeAdapter.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.getChildLayoutPosition(view);
                }
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(i);
                }
                // The old selection is refreshed before the index changes and the new one after.
                // For example, moving from row 2 to row 5 redraws rows 2 and 5.
                sizeAdapter.notifyItemChanged(sizeAdapter.getSelectedPosition());
                sizeAdapter.setSelectedPosition(sizeHolder.getAdapterPosition());
                sizeAdapter.notifyItemChanged(sizeAdapter.getSelectedPosition());
                return;
        }
    }

    /**
     * The parameter order differs from the other constructor (index before holder), which is what
     * lets the two overloads coexist.
     */
    public ItemClickListener2(SizeAdapter adapter, int index, SizeAdapter.SizeViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.index = index;
        this.holder = holder;
    }
}
