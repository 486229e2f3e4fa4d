/*
 * Click listener that asks CreatePosterActivity to move the selected element with the "incrY"
 * command. Every actionId, 0 or any other, takes the same path, so the id never changes which move
 * is made.
 */
package app.listeners;

import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class IncrementYClickListener implements View.OnClickListener {
    public final int actionId;
    public final CreatePosterActivity activity;

    public IncrementYClickListener(CreatePosterActivity createPosterActivity, int i) {
        this.actionId = i;
        this.activity = createPosterActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CreatePosterActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.moveSelected("incrY");
                return;
            default:
                activity.moveSelected("incrY");
                return;
        }
    }
}
