/*
 * Rotates a sticker while its rotate handle is dragged. On press it records the sticker's pivot in
 * screen coordinates and how far the current rotation is from the finger's angle around it. Each
 * move adds that offset to the finger's new angle, snaps the result near multiples of 90 degrees
 * and applies it to the handle's parent. Release asks the activity to show its edit panels.
 */
package poster.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class RotateTouchListener implements View.OnTouchListener {
    public final StickerTextView sticker;

    public RotateTouchListener(StickerTextView stickerTextView) {
        this.sticker = stickerTextView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StickerTextView stickerTextView = this.sticker;
        ViewGroup parent = (StickerTextView) view.getParent();
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE; any other action, such as a
        // cancel, does nothing but is still reported as handled.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (stickerTextView.touchCallback != null) {
                        CreatePosterActivity createPosterActivity = (CreatePosterActivity) stickerTextView.touchCallback;
                        createPosterActivity.updatePanels(stickerTextView);
                    }
                    // atan2 of centre minus finger gives the finger's angle in degrees, and
                    // angleOffset turns it into a rotation: with offset -60, a finger angle of 120
                    // gives 60. The raw angle is applied first and again after snapping, and the
                    // second value is the one kept.
                    float f2 = (float) (Math.atan2(stickerTextView.centerY - motionEvent.getRawY(), stickerTextView.centerX - motionEvent.getRawX()) * 180.0 / 3.141592653589793 + stickerTextView.angleOffset);
                    ((View) view.getParent()).setRotation(f2);
                    ((View) view.getParent()).invalidate();
                    ((View) view.getParent()).requestLayout();
                    // Snap to the nearest right angle when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(f2)) <= 5.0f) {
                        f2 = f2 > 0.0f ? 90.0f : -90.0f;
                    }
                    // For example 3 becomes 0 and -4 becomes -0.0, which rotates the same as 0;
                    // 177 likewise snaps to 180 below.
                    if (Math.abs(0.0f - Math.abs(f2)) <= 5.0f) {
                        f2 = f2 > 0.0f ? 0.0f : -0.0f;
                    }
                    if (Math.abs(180.0f - Math.abs(f2)) <= 5.0f) {
                        f2 = f2 > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) view.getParent()).setRotation(f2);
                }
            } else if (stickerTextView.touchCallback != null) {
                ((CreatePosterActivity) stickerTextView.touchCallback).showEditPanels(stickerTextView);
            }
        } else {
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            if (stickerTextView.touchCallback != null) {
                ((CreatePosterActivity) stickerTextView.touchCallback).selectView(stickerTextView, "viewboder");
            }
            // The centre is taken in screen coordinates to match getRawX and getRawY. It is the
            // sticker's rotation pivot, whether or not the sticker is fully visible.
            View stickerView = (View) view.getParent();
            View container = (View) stickerView.getParent();
            int[] location = new int[2];
            container.getLocationOnScreen(location);
            // Example: container at screen x 0 with no scroll, sticker left 50, translation 20 and
            // pivot 100 gives a centre x of 170.
            float exactCenterX = location[0] - container.getScrollX() + stickerView.getLeft() + stickerView.getTranslationX() + stickerView.getPivotX();
            float exactCenterY = location[1] - container.getScrollY() + stickerView.getTop() + stickerView.getTranslationY() + stickerView.getPivotY();
            stickerTextView.centerX = exactCenterX;
            stickerTextView.centerY = exactCenterY;
            stickerTextView.initialRotation = ((View) view.getParent()).getRotation();
            double touchAngle = Math.atan2(stickerTextView.centerY - motionEvent.getRawY(), stickerTextView.centerX - motionEvent.getRawX()) * 180.0 / 3.141592653589793;
            // Storing this difference keeps the first move from turning the sticker to point at
            // the finger: rotation 30 with a touch angle of 90 gives an offset of -60.
            stickerTextView.angleOffset = stickerTextView.initialRotation - touchAngle;
        }
        return true;
    }
}
