/*
 * Runs on the Timer thread and passes a HomePageAutoScrollTask with the same data and position to
 * runOnUiThread, so the pager moves on the UI thread.
 */
package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityHome
import java.util.TimerTask

class HomeAutoScrollTimerTask(val activity: ActivityHome, val data: Any, val position: Int) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(HomePageAutoScrollTask(activity, data, position))
    }
}
