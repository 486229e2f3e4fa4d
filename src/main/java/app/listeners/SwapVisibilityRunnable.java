package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class SwapVisibilityRunnable implements Runnable {
    public final int actionId;

    public SwapVisibilityRunnable(int i) {
        this.actionId = i;
    }

    @Override
    public final void run() {
        // Both branches do the same thing: they hide the overlay (8 is GONE) and show the content
        // (0 is VISIBLE). Both static views must be set before this runs.
        switch (this.actionId) {
            case 0:
                CreatePosterActivity.containerLayout.setVisibility(8);
                CreatePosterActivity.controlsButton.setVisibility(0);
                return;
            default:
                CreatePosterActivity.containerLayout.setVisibility(8);
                CreatePosterActivity.controlsButton.setVisibility(0);
                return;
        }
    }
}
