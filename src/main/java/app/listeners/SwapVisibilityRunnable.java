package app.listeners;

import android.view.View;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class SwapVisibilityRunnable implements Runnable {
    public final int actionId;

    public SwapVisibilityRunnable(int i) {
        this.actionId = i;
    }

    @Override
    public final void run() {
        // Both branches do the same thing: they hide the overlay and show the content. Both
        // static views must be set before this runs.
        switch (this.actionId) {
            case 0:
                CreatePosterActivity.containerLayout.setVisibility(View.GONE);
                CreatePosterActivity.controlsButton.setVisibility(View.VISIBLE);
                return;
            default:
                CreatePosterActivity.containerLayout.setVisibility(View.GONE);
                CreatePosterActivity.controlsButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
