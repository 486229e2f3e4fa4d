package app.listeners;

import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Kind 0 hides the sticker panel once its slide-out has run; kind 1 runs the refresh a touch left
 * pending.
 */
public final class CreatePosterRunnable implements Runnable {
    public final CreatePosterActivity activity;
    public final int kind;

    public CreatePosterRunnable(CreatePosterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.bottomPanel.setVisibility(View.GONE);
                return;
            default:
                this.activity.pendingRefresh = false;
                this.activity.refreshElements();
                return;
        }
    }
}
