package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Dismiss listener of the saved-designs sheet: lets the sheet go. Written from its caller, ActivitySavePost. */
public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
