package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Kind 0 is Leave on the editor's exit dialog: the dialog closes and the editor finishes. Kind 1 is
 * Camera on the image source dialog: the dialog closes, and with the camera permission the camera
 * opens.
 */
public final class PosterActionClickListener2 implements View.OnClickListener {
    public final CreatePosterActivity activity;
    public final Dialog dialog;
    public final int kind;

    public PosterActionClickListener2(CreatePosterActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                Dexter.withContext(this.activity).withPermissions("android.permission.CAMERA")
                        .withListener(new PosterCameraPermissionListener(this.activity))
                        .onSameThread().check();
                return;
        }
    }
}
