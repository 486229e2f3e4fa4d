/*
 * Click listener that asks CreatePosterActivity to move the selected element. actionId 0 sends
 * "decY" to moveSelected, and any other id sends "incrX". The id is fixed at construction, so one
 * instance always issues one command.
 */
package app.listeners;

import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class PosterNudgeClickListener implements View.OnClickListener {
    public final int actionId;
    public final CreatePosterActivity activity;

    public PosterNudgeClickListener(CreatePosterActivity createPosterActivity, int i) {
        this.actionId = i;
        this.activity = createPosterActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CreatePosterActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.moveSelected("decY");
                return;
            default:
                activity.moveSelected("incrX");
                return;
        }
    }
}
