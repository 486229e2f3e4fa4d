/*
 * Returning true here makes GestureDetector.onTouchEvent return true for the up event of a single
 * tap; other gestures keep the default of false.
 */
package ui.support;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapDetector extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
