package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import app.background.DynamicBackgroundFragment;
import ui.support.ClickCounter;

/**
 * Dismisses the given dialog on click. Any type other than 0 first increments the shared
 * ClickCounter.count, so only those clicks are counted.
 */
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
                int i2 = CreatePosterActivity.previewHeight;
                dialog.dismiss();
                return;
            default:
                int i = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;
                cf.j_2.f("$dialog", dialog);
                ClickCounter.count++;
                dialog.dismiss();
                return;
        }
    }
}
