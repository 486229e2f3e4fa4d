/*
 * showGuides stores which guides to draw and requests a redraw; onDraw then draws each enabled
 * line through the middle of the view, spanning its full width or height.
 */
package com.vector.logomaker.postermaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The centre guides of the poster canvas: a vertical line when an element is centred across, a
 * horizontal one when it is centred down.
 */
public class GridLine extends View {
    public final Paint paint = new Paint();
    public boolean showVertical;
    public boolean showHorizontal;

    public GridLine(Context context) {
        this(context, null);
    }

    public GridLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 2 dp converted to px, e.g. 6 px at density 3.
        paint.setColor(Color.parseColor("#2196f3"));
        paint.setStrokeWidth(2.0f * context.getResources().getDisplayMetrics().density);
    }

    public void showGuides(boolean vertical, boolean horizontal) {
        showVertical = vertical;
        showHorizontal = horizontal;
        // Without invalidate the new flags would only appear at the next unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showVertical) {
            // The line sits at half the width, e.g. x = 540 on a 1080 px view, from top to bottom.
            canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, getHeight(), paint);
        }
        if (showHorizontal) {
            canvas.drawLine(0.0f, getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, paint);
        }
    }
}
