package com.vector.logomaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card that keeps the width-to-height ratio of the chosen poster size.
 */
public class MyCardView extends CardView {
    public float ratioWidth;
    public float ratioHeight;
    public double aspectRatio;

    public MyCardView(Context context) {
        this(context, null);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The card fits inside the space it is given: full width if the height allows, else full
    // height.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0.0d) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int fittedHeight = (int) (width / aspectRatio);
            if (height > 0 && fittedHeight > height) {
                width = (int) (height * aspectRatio);
                fittedHeight = height;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(fittedHeight, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
