/*
 * Hands a minimum and a maximum text size to TextViewCompat's uniform auto-size, in sp with a step
 * of 1, and does so again whenever either bound changes.
 */
package com.vector.logomaker.postermaker.stickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The text of a text sticker: its size follows the sticker's box, between a minimum and the size
 * last set.
 */
public class ResizeTextView extends AppCompatTextView {
    public float minTextSize = 10.0f;
    public float maxTextSize = 800.0f;

    public ResizeTextView(Context context) {
        this(context, null);
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(float size) {
        // The requested size becomes the auto-size ceiling, so text never grows past what was last
        // set.
        maxTextSize = size;
        super.setTextSize(size);
        applyAutoSize();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        applyAutoSize();
    }

    private void applyAutoSize() {
        // Bounds are truncated to whole sp and min is kept at 1 or more; max is kept above min
        // because the auto-size setup rejects a max not greater than min. Example: minTextSize
        // 10.7, setTextSize(8) gives min 10 and max 11.
        int min = (int) Math.max(1.0f, minTextSize);
        int max = (int) Math.max(min + 1, maxTextSize);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, min, max, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
