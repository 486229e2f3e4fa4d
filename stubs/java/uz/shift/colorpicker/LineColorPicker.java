// Stand-in for ShiftColorPicker's LineColorPicker (the line colour picker; the registry does not
// serve it). A small working view: it draws the colours as equal bands in a row, marks the
// selected one, and a touch picks a band and tells the OnColorChangedListener; setSelectedColor
// selects without calling it.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA};
    private int selectedIndex;
    private OnColorChangedListener listener;

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        if (selectedIndex >= this.colors.length) {
            selectedIndex = 0;
        }
        invalidate();
    }

    public int[] getColors() {
        return colors.clone();
    }

    /** Selects the band of this colour, if the picker has it; the listener is not called. */
    public void setSelectedColor(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

    public int getColor() {
        return colors.length == 0 ? Color.TRANSPARENT : colors[selectedIndex];
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float band = (float) getWidth() / colors.length;
        float mark = getHeight() / 5f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // the selected band is full height, the others leave a strip at top and bottom
            float inset = i == selectedIndex ? 0 : mark;
            canvas.drawRect(i * band, inset, (i + 1) * band, getHeight() - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / ((float) getWidth() / colors.length));
            index = Math.max(0, Math.min(colors.length - 1, index));
            if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && index != selectedIndex)) {
                selectedIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(colors[index]);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
