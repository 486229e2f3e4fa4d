package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.pojoClass.HomePageMainDataModel

class HomePageAutoScrollTask(val activity: ActivityHome, val data: Any, val position: Int) : Runnable {

    // Moves the pager one page forward and wraps back to the first page at the end.
    override fun run() {
        val binding = activity.binding!!
        // The last index is the page count minus one. With 5 pages, item 4 wraps to 0, and an
        // empty list also resets to 0.
        if (binding.viewPager.currentItem < (data as HomePageMainDataModel).data[position].data.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            binding.viewPager.currentItem = 0
        }
    }
}
