/*
 * Tracks two pointers from a view's touch stream: each accepted event recomputes the midpoint, the
 * finger vector and their distance, which the listener reads from the public fields and
 * getScaleFactor. A new second finger, or the first two-finger event after a reset, starts a
 * gesture, and later moves report it. previousSpan is updated only after onTransform, so the
 * listener sees the ratio of this move alone. Fewer than two pointers, a lifted finger or a cancel
 * ends the gesture.
 */
package app.eraser;

import android.view.MotionEvent;
import android.view.View;

import com.vector.logomaker.postermaker.listener.Vector2D;

/**
 * Two-finger gesture tracker for the eraser: focus point, the vector between the fingers and the
 * scale since the previous event. The listener is told when two fingers go down and on every
 * move while they stay.
 */
public class TransformGestureDetector {
    public final TransformGestureListener listener;
    public float focusX;
    public float focusY;
    public final Vector2D currentVector = new Vector2D();
    private float previousSpan;
    private float currentSpan;
    private boolean inProgress;

    public TransformGestureDetector(TransformGestureListener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        // A span going from 100 to 110 gives 1.1; a zero previous span (fingers on one point)
        // gives 1.
        return previousSpan > 0 ? currentSpan / previousSpan : 1.0F;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP) {
            inProgress = false;
            return false;
        }
        update(event);
        // Pointer-down resets the span baseline, so the first move after a finger joins does not
        // jump the scale.
        if (!inProgress || action == MotionEvent.ACTION_POINTER_DOWN) {
            inProgress = true;
            previousSpan = currentSpan;
            listener.onTransformBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.onTransform(view, this);
            previousSpan = currentSpan;
        }
        return true;
    }

    private void update(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2.0F;
        focusY = (y0 + y1) / 2.0F;
        currentVector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
    }

    public abstract static class TransformGestureListener {
        public abstract void onTransformBegin(TransformGestureDetector detector);

        public abstract void onTransform(View view, TransformGestureDetector detector);
    }
}
