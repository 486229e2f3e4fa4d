package app.listeners

import android.view.View
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval

class AutoRemovalUiUpdate(
    private val removal: ActivityAutoRemoval
) {
    /**
     * Shows the preview, enables save and disables remove, and the cut layout appears only when
     * dynamicAutoBg is false.
     */
    fun update() {
        if (removal.binding?.normalPreviewImage != null) {
            removal.binding?.normalPreviewImage?.setImageBitmap(
                ActivityAutoRemoval.previewBitmap
            )
        }
        removal.binding?.btnSaveAiRemoval?.isEnabled = true
        removal.binding?.btnRemoveBg?.isEnabled = false
        if (!removal.dynamicAutoBg) {
            removal.binding?.cutLayout?.visibility = View.VISIBLE
        }
        removal.binding?.animationView?.visibility = View.GONE
    }
}
