package poster.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Drag listener of a text sticker: a touch selects the sticker and brings it to the front, a move
 * drags it, and a release shows the text edit panels. The gesture detector sees every event, so a
 * double tap reaches the sticker's own gesture listener.
 */
public final class TouchDragListener implements View.OnTouchListener {
    public boolean enabled;
    public DragCallback callback;
    public GestureDetector gestureDetector;
    public float offsetX;
    public float offsetY;
    public boolean moved;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        if (!enabled) {
            return false;
        }
        CreatePosterActivity activity = null;
        if (callback instanceof StickerTextView && ((StickerTextView) callback).touchCallback instanceof CreatePosterActivity) {
            activity = (CreatePosterActivity) ((StickerTextView) callback).touchCallback;
        }
        ViewParent parent = view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (activity != null) {
                    activity.selectView(view, "hideboder");
                }
                view.bringToFront();
                if (view instanceof StickerTextView) {
                    ((StickerTextView) view).setBorderVisibility(true);
                }
                offsetX = event.getRawX() - view.getX();
                offsetY = event.getRawY() - view.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                view.setX(event.getRawX() - offsetX);
                view.setY(event.getRawY() - offsetY);
                if (activity != null) {
                    activity.updatePanels(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (activity != null) {
                    activity.showEditPanels(view);
                    if (moved) {
                        activity.onTouchMoveUpClick(view);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Implemented by the sticker that installs this listener.
     */
    public interface DragCallback {
    }
}
