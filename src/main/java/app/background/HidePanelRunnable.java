/*
 * Ends the panel hide started by HidePanelClickListener: the container leaves the layout and the
 * controls button appears.
 */
package app.background;

import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class HidePanelRunnable implements Runnable {
    @Override
    public final void run() {
        CreatePosterActivity.containerLayout.setVisibility(View.GONE);
        CreatePosterActivity.controlsButton.setVisibility(View.VISIBLE);
    }
}
