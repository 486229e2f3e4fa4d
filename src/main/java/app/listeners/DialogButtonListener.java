/*
 * Closes the dialog whose button was pressed: type 1 dismisses it, while type 0 and every other
 * value cancel it, which also runs the dialog's cancel listener before dismissing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import app.background.DynamicBackgroundFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
