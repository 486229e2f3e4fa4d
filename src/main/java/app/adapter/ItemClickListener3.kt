/*
 * Handles clicks for three adapters, chosen by type. Type 0 casts to LatestCollectionAdapter, type
 * 1 to HomePosterAdapter, and any other value to CreationDesignAdapter. The adapter passed in must
 * match its type, or onClick throws ClassCastException. position is fixed when the listener is
 * built, not read at click time.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vector.logomaker.postermaker.activity.ActivityHome
import ui.support.ClickCounter

class ItemClickListener3(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Latest Collection Adapter click
                val latestAdapter =
                    adapter as LatestCollectionAdapter
                // ClickCounter.count is incremented on every type-0 click, before the collection
                // callback runs.
                ClickCounter.count++
                val tagName = latestAdapter.latestCollectionTag[position]
                latestAdapter.latestCollectionListener.latestCollectionClick(position)
            }

            1 -> {
                // Home Poster Adapter click
                val homePosterAdapter =
                    adapter as HomePosterAdapter
                // Requires the adapter's context to be an ActivityHome. The !! calls below throw
                // NullPointerException if the slide's id or categoryName is null.
                val activityHome = homePosterAdapter.context as ActivityHome
                val activityList = homePosterAdapter.slides
                activityHome.showSeeMorePopup(
                    activityList[position].id!!,
                    activityList[position].categoryName!!
                )
            }

            else -> {
                // Creation Design Adapter click
                val creationDesignAdapter =
                    adapter as CreationDesignAdapter
                creationDesignAdapter.listener.onItemClick(position)
            }
        }
    }
}
