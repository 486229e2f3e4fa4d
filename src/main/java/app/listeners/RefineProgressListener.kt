/*
 * Forwards eraser edit events to the UI thread: touch actions run ProgressVisibilityTask with
 * their type, and committed paths post a NoOpRunnable.
 */
package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityRefineEdges
import app.eraser.EraserView

class RefineProgressListener(val refine: ActivityRefineEdges) : EraserView.EditListener {
    override fun onTouchAction(type: Int) {
        refine.runOnUiThread(ProgressVisibilityTask(type, refine))
    }

    override fun onPathCommitted() {
        refine.runOnUiThread(NoOpRunnable())
    }
}
