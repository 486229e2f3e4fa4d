package com.vector.logomaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The premium badge of the editor: a frame that turns about its vertical axis, showing its front
 * child and then its back child.
 */
public class EasyFlipView extends FrameLayout {
    public enum FlipSide {FRONT_SIDE, BACK_SIDE}

    public FlipSide flipState = FlipSide.FRONT_SIDE;
    public int flipDuration = 400;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurentFlipState(FlipSide side) {
        flipState = side;
        setRotationY(0.0f);
        showSide();
    }

    public void setFlipDuration(int duration) {
        flipDuration = duration;
    }

    public void startFlip() {
        animate().rotationY(90.0f).setDuration(flipDuration / 2).withEndAction(() -> {
            flipState = flipState == FlipSide.FRONT_SIDE ? FlipSide.BACK_SIDE : FlipSide.FRONT_SIDE;
            showSide();
            setRotationY(-90.0f);
            animate().rotationY(0.0f).setDuration(flipDuration / 2).start();
        }).start();
    }

    // The last child is the front, the first the back, as in a two-sided card.
    private void showSide() {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        getChildAt(count - 1).setVisibility(flipState == FlipSide.FRONT_SIDE ? VISIBLE : GONE);
        getChildAt(0).setVisibility(flipState == FlipSide.FRONT_SIDE ? GONE : VISIBLE);
    }
}
