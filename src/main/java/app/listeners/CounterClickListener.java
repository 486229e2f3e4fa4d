/*
 * Increments the shared static ClickCounter.count each time the view this listener is attached to
 * is clicked.
 */
package app.listeners;

import android.view.View;

import ui.support.ClickCounter;

public final class CounterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ClickCounter.count++;
    }
}
