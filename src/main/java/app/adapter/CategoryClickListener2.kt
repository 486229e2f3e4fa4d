/*
 * Click handler for a HomePlanDayAdapter row that opens the host ActivityHome's see-more popup
 * with that row's category id and name.
 */
package app.adapter

import android.view.View
import com.vector.logomaker.postermaker.activity.ActivityHome

class CategoryClickListener2(
    private val adapter: HomePlanDayAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (adapter.context as ActivityHome).showSeeMorePopup(
            adapter.categories[position].id!!.toInt(),
            adapter.categories[position].categoryName!!
        )
    }
}
