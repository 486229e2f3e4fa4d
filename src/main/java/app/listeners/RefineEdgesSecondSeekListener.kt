/*
 * Maps seek bar progress to the editor view's offset, redraws it and shows the raw progress in the
 * extract-offset label.
 */
package app.listeners

import android.widget.SeekBar
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges

class RefineEdgesSecondSeekListener(val activity: ActivityRefineEdges) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (activity.editorView != null) {
            // Offset is progress minus 150: progress 0 gives -150, 150 gives 0, 200 gives 50.
            activity.editorView?.setOffset(progress - 150)
            activity.editorView?.invalidate()
            val tempString = progress.toString()
            activity.binding?.textViewExtractOffset?.text = tempString
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
