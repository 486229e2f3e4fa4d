/*
 * Shows the raw threshold while the bar is dragged. On release, the editor threshold is set to
 * progress plus 10 (5 gives 15).
 */
package app.listeners

import android.widget.SeekBar
import app.eraser.EraserView
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges

class ThresholdSeekBarListener(private val refine: ActivityRefineEdges) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
        refine.binding?.textViewThreshold?.setText(i.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        refine.editorView?.setThreshold(bar.progress + 10)
        // A magic-wand fill starts only if a backup bitmap exists and no fill is running.
        // fillRunning is set first to block overlapping fills.
        if (refine.editorView != null && refine.editorView!!.backupBitmap != null && !refine.editorView!!.fillRunning) {
            refine.editorView!!.fillRunning = true
            refine.editorView!!.MagicWandApplyTask(EraserView.pickedColor).execute()
        }
    }
}
