/*
 * Routes a thumbnail tap to its handler by viewType: 0 for SubCategoryAdapter, 1 for
 * DynamicBackgroundAdapter, 2 for SeeMorePosterAdapter2, and any other value for
 * BgCategoryAdapter. The adapter and position are fixed when the listener is created at bind time.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import com.vector.logomaker.postermaker.activity.ActivityHome

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                // Each branch casts the adapter and its context unchecked, so a viewType that
                // doesn't match the adapter passed in throws ClassCastException.
                val adapter = adapter as SubCategoryAdapter
                val activityCategoryPoster = adapter.context as ActivityCategoryPoster
                activityCategoryPoster.handleCategorySelected(
                    adapter.allCategoryPosterThumb[position].posterId!!,
                    adapter.categoryId,
                    adapter.allCategoryPosterThumb[position].premium,
                    adapter.allCategoryPosterThumb[position].isNew,
                    adapter.allCategoryPosterThumb[position].posterThumb!!,
                    adapter.categoryTitle
                )
            }

            1 -> {
                val adapter = adapter as DynamicBackgroundAdapter
                adapter.clickListener?.onIndexChanged(position)
            }

            2 -> {
                val adapter = adapter as SeeMorePosterAdapter2
                val activityHome = adapter.context as ActivityHome
                // The see-more dialog is dismissed first and then the template opens; if
                // seeMoreDialog is null, only the template call runs.
                activityHome.seeMoreDialog?.dismiss()
                activityHome.onTemplateClick(
                    adapter.posters[position].posterId!!,
                    adapter.sectionId,
                    adapter.posters[position].premium,
                    adapter.posters[position].isNew,
                    adapter.posters[position].posterThumb!!,
                    adapter.title
                )
            }

            else -> {
                val adapter = adapter as BgCategoryAdapter
                (adapter.clickListener)!!.onIndexNameSet(
                    position, adapter
                        .backgroundImages[position].imageUrl
                )
            }
        }
    }

}
