/*
 * Sets the eraser brush radius to progress plus 2 (so 0 gives 2) and redraws the editor. The label
 * shows the raw progress. It does nothing while editorView is null.
 */
package app.listeners

import android.widget.SeekBar
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges

class RadiusSeekBarListener(val refine: ActivityRefineEdges) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
        if (refine.editorView != null) {
            refine.editorView?.setRadius(i + 2)
            refine.editorView?.invalidate()
            refine.binding?.textViewBrushSize?.text = i.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
