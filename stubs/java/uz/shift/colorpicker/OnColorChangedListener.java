// Stand-in for ShiftColorPicker's OnColorChangedListener (the line colour picker; the registry does not serve it).
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int c);
}
