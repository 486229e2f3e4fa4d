/*
 * Feeds every touch on the container to a two-finger TransformGestureDetector and always consumes
 * the event, so views below get none. On each move the view is panned by the shift of the finger
 * midpoint and scaled by the span ratio, kept within the clamp.
 */
package app.eraser;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Zoom tool of the eraser screens: pinch to scale (0.5x to 8x) and move the touched container.
 */
public final class TouchEraseListener implements View.OnTouchListener {
    private final TransformGestureDetector detector = new TransformGestureDetector(new ZoomListener());

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(v, event);
        return true;
    }

    private static final class ZoomListener extends TransformGestureDetector.TransformGestureListener {
        private float focusX;
        private float focusY;

        @Override
        public void onTransformBegin(TransformGestureDetector detector) {
            focusX = detector.focusX;
            focusY = detector.focusY;
        }

        @Override
        public void onTransform(View v, TransformGestureDetector detector) {
            // Focus stays at its begin value: the event coordinates are local to the view, so once
            // the view follows the fingers the midpoint maps back there, and the delta is only the
            // latest shift; mapVectors turns it into parent space.
            float[] delta = {detector.focusX - focusX, detector.focusY - focusY};
            v.getMatrix().mapVectors(delta);
            v.setTranslationX(v.getTranslationX() + delta[0]);
            v.setTranslationY(v.getTranslationY() + delta[1]);
            float scale = Math.max(0.5F, Math.min(8.0F, v.getScaleX() * detector.getScaleFactor()));
            v.setScaleX(scale);
            v.setScaleY(scale);
        }
    }
}
