package app.listeners;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog when the request fails. Both modes dismiss the same way; mode only
 * tells which screen built it (0 ActivitySelectSize, 1 MainFragment).
 */
public final class DialogDismissCallback implements Response.ErrorListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissCallback(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
