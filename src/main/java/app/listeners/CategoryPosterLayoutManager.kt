/*
 * Gives InfiniteScrollListener the layout manager cast to LinearLayoutManager. A null manager
 * passes through, but a manager of any other type throws ClassCastException.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import ui.support.InfiniteScrollListener

class CategoryPosterLayoutManager(val activity: ActivityCategoryPoster, layoutManager: RecyclerView.LayoutManager?) : InfiniteScrollListener(layoutManager as LinearLayoutManager?)
