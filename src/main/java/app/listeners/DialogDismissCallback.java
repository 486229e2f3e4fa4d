package app.listeners;

import android.app.Dialog;

import com.vector.logomaker.postermaker.activity.ActivitySelectSize;

import cf.ParamChecks;
import f3.LoadTask;
import app.background.MainFragment;

/**
 * Closes the loading dialog when the task completes. Both modes dismiss the same way and differ
 * only in which class's DEFAULT_INDEX is read.
 */
public final class DialogDismissCallback implements LoadTask.DialogCallback {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissCallback(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                int selectSizeIndex = ActivitySelectSize.DEFAULT_INDEX;
                ParamChecks.checkNotNullParameter("$dialogLoading", dialog);
                dialog.dismiss();
                return;
            default:
                int fragmentIndex = MainFragment.DEFAULT_INDEX;
                ParamChecks.checkNotNullParameter("$dialogLoading", dialog);
                dialog.dismiss();
                return;
        }
    }
}
