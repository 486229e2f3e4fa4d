/*
 * Handles arrow clicks in the poster editor. Mode 0 moves the selected item with "incrX", and any
 * other mode moves it with "decY".
 */
package app.listeners;

import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class PosterActionClickListener implements View.OnClickListener {
    public final int mode;
    public final CreatePosterActivity activity;

    public PosterActionClickListener(CreatePosterActivity createPosterActivity, int mode) {
        this.mode = mode;
        this.activity = createPosterActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 falls through to "decY".
        switch (this.mode) {
            case 0:
                this.activity.moveSelected("incrX");
                break;
            default:
                this.activity.moveSelected("decY");
        }
    }
}
