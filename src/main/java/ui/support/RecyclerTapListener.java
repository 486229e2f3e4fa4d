/*
 * Turns single taps on RecyclerView children into position callbacks without consuming any
 * touches. Each intercepted event goes to a GestureDetector driven by TapDetector. When the
 * detector reports a tap over a child, that child's position is passed to OnItemTapListener.
 */
package ui.support;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    
    public final OnItemTapListener itemTapListener;
    public final GestureDetector gestureDetector;

    public interface OnItemTapListener {
        void onItemTap(int position);
    }

    public RecyclerTapListener(Context context, OnItemTapListener listener) {
        this.itemTapListener = listener;
        this.gestureDetector = new GestureDetector(context, new TapDetector());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit order, the detector sees only events that land on a child
        // while a listener is set. The callback fires on the finger-up of a tap.
        if (child != null && itemTapListener != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildPosition(child);
            itemTapListener.onItemTap(position);
        }
        // Returning false leaves scrolling and child clicks to the RecyclerView. It is also why
        // onTouchEvent is never called for this listener.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
