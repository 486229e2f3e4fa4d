/*
 * Passes the colour chosen in an AmbilWarna dialog to the owning ColorFragment, marking its
 * background as a plain colour before launching size selection; cancelling does nothing.
 */
package app.background

import poster.touch.BackgroundType
import yuku.ambilwarna.AmbilWarnaDialog

internal class ColorPickerListener(val owner: ColorFragment) : AmbilWarnaDialog.OnAmbilWarnaListener {

    override fun onCancel(ambilWarnaDialog: AmbilWarnaDialog) {}

    override fun onOk(ambilWarnaDialog: AmbilWarnaDialog, color: Int) {
         owner.posterType = BackgroundType.Color
         owner.launchSizeSelection(color)
    }
}
