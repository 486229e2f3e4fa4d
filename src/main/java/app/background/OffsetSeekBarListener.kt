/*
 * Shifts the EditorFragment eraser view's offset as a seek bar moves. Progress is centred on 150,
 * so 150 gives 0 and 0 gives −150; the view then redraws and textViewBrushOffset shows the raw
 * progress.
 */
package app.background

import android.widget.SeekBar

class OffsetSeekBarListener(private val owner: EditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, offset: Int, fromUser: Boolean) {
        owner.eraserView?.run {
            setOffset(offset.minus(150))
            owner.eraserView?.invalidate()
            owner.binding?.textViewBrushOffset?.text = offset.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
