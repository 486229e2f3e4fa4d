/*
 * Ties two dialogs together: when the observed one is dismissed, the stored dialog, not the one
 * reporting the dismiss, is dismissed too.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class DialogDismissListener3 implements DialogInterface.OnDismissListener {
    public final Dialog dialog;

    public DialogDismissListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
