/*
 * Relays eraser undo and redo availability onto the UI thread, through ViewEnabledUpdater for redo
 * and RefineEdgesUpdater for undo.
 */
package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityRefineEdges
import app.eraser.EraserView

class RefineStateListener(val refine: ActivityRefineEdges) : EraserView.UndoRedoListener {
    override fun onRedoChanged(redo: Boolean) {
        refine.runOnUiThread(ViewEnabledUpdater(refine, redo, 0))

    }

    override fun onUndoChanged(undo: Boolean) {
        refine.runOnUiThread(RefineEdgesUpdater(refine, undo))
    }
}
