/*
 * Reruns fitText whenever the text or the view size changes. fitText starts at maxTextSize and
 * lowers the paint size by 1 px until the whole text, measured as one line, fits the inner width
 * or the size reaches minTextSize, then applies that size in pixels.
 */
package com.vector.logomaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text box of the add-text dialog: the text shrinks to keep a long line inside the box.
 */
public class FitEditText extends AppCompatEditText {
    public float maxTextSize;
    public float minTextSize;

    public FitEditText(Context context) {
        this(context, null);
    }

    public FitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The starting size from the layout attributes, in px, becomes the ceiling.
        maxTextSize = getTextSize();
        // 10 sp converted to px with the font scale, e.g. 30 px at scaledDensity 3.
        minTextSize = 10.0f * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    public void fitText() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is fitted; onSizeChanged calls fitText again
        // once the width is known.
        if (available <= 0 || maxTextSize <= 0.0f) {
            return;
        }
        float size = maxTextSize;
        getPaint().setTextSize(size);
        // The loop stops only after size has passed minTextSize, so the result can fall up to 1 px
        // below it: 40.5 steps down to 29.5 with a minimum of 30.
        while (size > minTextSize && getPaint().measureText(getText().toString()) > available) {
            size -= 1.0f;
            getPaint().setTextSize(size);
        }
        // Applied in px because size is already in pixels; sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
