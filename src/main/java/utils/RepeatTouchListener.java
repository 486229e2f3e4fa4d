/*
 * Turns a press into one immediate click, then after INITIAL_DELAY a click every REPEAT_DELAY ms
 * until the finger lifts or the gesture is cancelled, showing the grid line only for that time.
 * onTouch starts and stops a self-reposting Runnable on a main-looper Handler. The shared
 * touchedView field names the click target and also tells that Runnable whether to keep going.
 */
package utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.vector.logomaker.postermaker.view.GridLine;

/**
 * A nudge button: one click on press, then repeated clicks while it is held. The centre guides
 * show while the button is held.
 */
public final class RepeatTouchListener implements View.OnTouchListener {
    /**
     * A 400 ms wait before the first repeat keeps a short tap to the single click from
     * ACTION_DOWN; holding for one second gives 1 + (1000 - 400) / 50 = 13 clicks.
     */
    public static final long INITIAL_DELAY = 400L;
    public static final long REPEAT_DELAY = 50L;
    public final GridLine gridLine;
    public final View.OnClickListener clickListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View touchedView;
    public final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // A null touchedView means the press has ended, so the chain stops here instead of
            // reposting.
            if (touchedView != null) {
                clickListener.onClick(touchedView);
                handler.postDelayed(this, REPEAT_DELAY);
            }
        }
    };

    public RepeatTouchListener(GridLine gridLine, View.OnClickListener clickListener) {
        this.gridLine = gridLine;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedView = view;
                gridLine.setVisibility(View.VISIBLE);
                // Dropping any queued repeat first stops a second ACTION_DOWN from running two
                // repeat chains at once.
                handler.removeCallbacks(repeater);
                clickListener.onClick(view);
                handler.postDelayed(repeater, INITIAL_DELAY);
                view.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                // Clearing touchedView after removeCallbacks also stops the chain if run() is
                // already executing.
                touchedView = null;
                gridLine.setVisibility(View.GONE);
                view.setPressed(false);
                return true;
            default:
                return false;
        }
    }
}
