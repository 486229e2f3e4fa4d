/*
 * Receives Dexter's multiple-permission results for CreatePosterActivity. A rationale request is
 * answered by continuing the request straight away, so no explanation is shown. When all
 * permissions are granted the activity is told to proceed, and any permanent denial makes it show
 * its permission dialog.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final CreatePosterActivity activity;

    public PermissionResultListener(CreatePosterActivity createPosterActivity) {
        this.activity = createPosterActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token re-asks the system at once. Dexter waits for either continue or
        // cancel on the token before the request goes on.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        CreatePosterActivity createPosterActivity = this.activity;
        // The two checks are independent, so a partial grant with no permanent denial triggers
        // neither callback.
        if (areAllPermissionsGranted) {
            createPosterActivity.onPermissionsGranted();
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // showPermissionDialog is static and takes the activity as an argument.
            CreatePosterActivity.showPermissionDialog(createPosterActivity);
        }
    }
}
