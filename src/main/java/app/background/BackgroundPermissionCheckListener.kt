/*
 * Handles the outcome of a Dexter multi-permission check for DynamicBackgroundFragment. A full
 * grant opens the camera, and any permanent denial shows the dialog that points to app settings.
 */
package app.background

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class BackgroundPermissionCheckListener(private val fragment: DynamicBackgroundFragment) :
    MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Shows no rationale of its own and lets the system prompt continue straight away.
        permissionToken.continuePermissionRequest()
    }

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            fragment.openCamera()
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            fragment.showPermissionDialog()
        }
    }

}
