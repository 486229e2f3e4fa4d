package app.listeners

import android.widget.SeekBar
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges

/**
 * The refine-edges brush-offset bar (eraser and restore): the twin of RefineEdgesSeekListener2 with
 * the brush-offset label. Written from its caller, ActivityRefineEdges.
 */
class RefineEdgesSeekListener(val activity: ActivityRefineEdges) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (activity.editorView != null) {
            activity.editorView?.setOffset(progress - 150)
            activity.editorView?.invalidate()
            activity.binding?.textViewBrushOffset?.text = progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
