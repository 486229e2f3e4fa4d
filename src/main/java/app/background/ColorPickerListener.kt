package app.background

import poster.touch.BackgroundType

class ColorPickerListener(val owner: ColorFragment) : lg.g_2.a_2 {

    override fun a(ambilWarnaDialog: lg.g_2) {}

    override fun b(ambilWarnaDialog: lg.g_2, color: Int) {
         // Picking a color switches the background type to Color before the color is applied.
         owner.backgroundType = BackgroundType.Color
         owner.applyColor(color)
    }
}
