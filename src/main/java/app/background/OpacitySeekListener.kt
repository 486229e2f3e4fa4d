package app.background

import android.widget.SeekBar

/**
 * The threshold bar of EditorFragment's auto tool: applied when the drag ends, as progress plus 10.
 */
class OpacitySeekListener(private val owner: EditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        owner.binding?.textViewThreshold?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        owner.eraserView?.setThreshold(seekBar.progress + 10)
    }
}
