/*
 * Maps seek bar progress to the editor view's offset, redraws it and shows the raw progress in the
 * offset label.
 */
package app.listeners

import android.widget.SeekBar
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges

class RefineEdgesSeekListener2(val activity: ActivityRefineEdges) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (activity.editorView != null) {
            // Progress 150 gives offset 0 and progress 0 gives -150; the label shows the unshifted
            // progress.
            activity.editorView?.setOffset(progress - 150)
            activity.editorView?.invalidate()
            val tempString = progress.toString()
            activity.binding?.textViewOffset?.text = tempString
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
