/*
 * Handles a button inside a CreatePosterActivity dialog. The action code fixed at construction
 * decides whether the click cancels or confirms.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final CreatePosterActivity activity;
    public final Dialog dialog;

    public DialogActionListener(CreatePosterActivity createPosterActivity, Dialog dialog2, int i) {
        this.action = i;
        this.activity = createPosterActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog2 = this.dialog;
        CreatePosterActivity createPosterActivity = this.activity;
        switch (i) {
            // Action 0 cancels: it clears the activity's editingText flag and closes the dialog
            // without any further callback.
            case 0:
                createPosterActivity.editingText = false;
                dialog2.dismiss();
                return;
            // Every other action value confirms: the dialog is dismissed first, then the
            // activity's onDialogConfirmed hook runs.
            default:
                dialog2.dismiss();
                createPosterActivity.onDialogConfirmed();
                return;
        }
    }
}
