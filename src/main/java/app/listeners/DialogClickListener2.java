/*
 * Dismisses the dialog fixed at construction when a view is clicked, whichever view it is. Every
 * type other than 0 first counts the click in the shared ClickCounter.count.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import app.background.DynamicBackgroundFragment;
import ui.support.ClickCounter;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int type;

    public final Dialog dialog;

    public DialogClickListener2(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                ClickCounter.count++;
                dialog.dismiss();
                return;
        }
    }
}
