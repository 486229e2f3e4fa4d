/*
 * Resizes the eraser brush live on every progress change, so progress 0 gives radius 2 while the
 * label shows 0; nothing changes while there is no eraser view.
 */
package app.background

import android.widget.SeekBar

/**
 * The brush-size bar of EditorFragment: radius is progress plus 2.
 */
class ZoomSeekListener(private val owner: EditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        owner.eraserView?.run {
            setRadius(progress + 2)
            invalidate()
            owner.binding?.textViewBrushSize?.text = progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
