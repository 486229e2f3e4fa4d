/*
 * Callback contract for receiving the color the user selects in a color picker.
 */
package com.vector.logomaker.postermaker.cpicker;

import uz.shift.colorpicker.OnColorChangedListener;

public interface ColorPickerListener extends OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
