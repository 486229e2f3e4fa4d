package poster.touch;

import android.view.MotionEvent;

import com.vector.logomaker.postermaker.listener.Vector2D;

/**
 * The GestureState class is a helper for detecting the rotate gesture.
 */
public final class GestureState {

    // Listener to be notified on gesture events.
    public final GestureListener listener;

    // IDs of the two pointers.
    public int firstPointerId;
    public int secondPointerId;
    public boolean isFirstPointerPrimary;

    // Tracks if a gesture is currently active.
    public boolean isActive;
    // Set when the tracked pointers can no longer be found.
    public boolean isInvalid;
    // Holds the starting event.
    public MotionEvent startEvent;
    // Pressure values for the two pointers.
    public float pressureSum;
    public float previousPressureSum;

    // The delta vector between the two pointers.
    public final Vector2D delta;

    public interface GestureListener {
    }

    public static class DefaultGestureListener implements GestureListener {
    }

    /**
     * The listener is kept so onTouch can reach its start vector.
     */
    public GestureState(PosterTouchListener.RotationListener listener) {
        delta = new Vector2D();
        this.listener = listener;
    }

    /**
     * Finds the index of a pointer that is neither the pointer with `pointerId` nor at `excludedIndex`.
     */
    public static int findOtherPointerIndex(int pointerId, int excludedIndex, MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int pointerIndex = event.findPointerIndex(pointerId);
        for (int i = 0; i < pointerCount; i++) {
            if (i != excludedIndex && i != pointerIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pointer ids of -1 mean no pointer is tracked. startEvent is recycled, so it must not be read
     * after this.
     */
    public final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        isActive = false;
        firstPointerId = -1;
        secondPointerId = -1;
        isInvalid = false;
    }

    /**
     * startEvent must be set before the call, because the previous pointer values are read from it.
     */
    public final void updateState(MotionEvent event) {
        delta.set(0.0f, 0.0f);
        // The previous pointer values are taken from the start event.
        int lastFirstIndex = startEvent.findPointerIndex(firstPointerId);
        int lastSecondIndex = startEvent.findPointerIndex(secondPointerId);
        int currFirstIndex = event.findPointerIndex(firstPointerId);
        int currSecondIndex = event.findPointerIndex(secondPointerId);
        // If either pointer is missing from either event, delta stays zero and isInvalid is set.
        // onTouch then skips rotation until the next ACTION_DOWN reset.
        if (lastFirstIndex >= 0 && lastSecondIndex >= 0 && currFirstIndex >= 0 && currSecondIndex >= 0) {
            float firstX = event.getX(currFirstIndex);
            float firstY = event.getY(currFirstIndex);
            // Delta points from the first pointer to the second.
            delta.set(event.getX(currSecondIndex) - firstX, event.getY(currSecondIndex) - firstY);
            float firstPressure = event.getPressure(currFirstIndex);
            pressureSum = event.getPressure(currSecondIndex) + firstPressure;
            float lastFirstPressure = startEvent.getPressure(lastFirstIndex);
            previousPressureSum = startEvent.getPressure(lastSecondIndex) + lastFirstPressure;
            return;
        }
        isInvalid = true;
    }
}
