/*
 * Clears the activity's editingText flag whenever the attached dialog is dismissed, whether by a
 * button, the back key, an outside touch or code.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class CreatePosterDismissListener implements DialogInterface.OnDismissListener {
    public final CreatePosterActivity activity;

    public CreatePosterDismissListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.editingText = false;
    }
}
