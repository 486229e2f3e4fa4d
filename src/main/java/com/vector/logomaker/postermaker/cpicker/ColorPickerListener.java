package com.vector.logomaker.postermaker.cpicker;

public interface ColorPickerListener {
    /**
     * Callback that receives the picked color as one int.
     */
    void onColorChanged(int selectedColor);
}
