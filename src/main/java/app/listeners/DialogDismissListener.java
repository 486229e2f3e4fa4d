package app.listeners;

import android.app.Dialog;
import android.view.View;

import ui.support.ClickCounter;

/**
 * Click listener that dismisses the host [dialog]. With [mode] 0 it only
 * dismisses; any other mode also advances the click counter first.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * ClickCounter.count is static, so every nonzero-mode instance adds to the same count. It is
     * incremented before the dismiss.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                ClickCounter.count++;
                this.dialog.dismiss();
                return;
        }
    }
}
