/*
 * Receives the result of a multi-permission request made by the poster editor. It opens the camera
 * only when every requested permission is granted, and it shows the editor's permission dialog
 * when any permission is permanently denied.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import java.util.List;

public final class PosterCameraPermissionListener implements MultiplePermissionsListener {
    public final CreatePosterActivity activity;

    public PosterCameraPermissionListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale is shown; the token tells the library to go on with the request.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        CreatePosterActivity createPosterActivity = this.activity;
        // A partial grant without a permanent denial matches neither check, so nothing happens.
        if (areAllPermissionsGranted) {
            createPosterActivity.openCamera();
        }
        // This is checked independently of the grant check above, so for a single report either
        // branch, neither or, in principle, both may run.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            CreatePosterActivity.showPermissionDialog(createPosterActivity);
        }
    }
}
