/*
 * Reacts to a Dexter multi-permission report for ActivityDynamicPoster. It launches the camera
 * through openCamera only when all permissions are granted. If any permission is permanently
 * denied, it shows the dialog that leads to app settings. The two branches are checked
 * independently.
 */
package com.vector.logomaker.postermaker.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionListener(private val activity: ActivityDynamicPoster) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        val allPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted()
        if (allPermissionsGranted) {
            ActivityDynamicPoster.openCamera(activity)
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            ActivityDynamicPoster.showPermissionDialog(activity)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest?>,
        permissionToken: PermissionToken,
    ) {
        // Skips any explanation and asks Dexter to go on, which brings the system permission
        // dialog up again.
        permissionToken.continuePermissionRequest()
    }
}
