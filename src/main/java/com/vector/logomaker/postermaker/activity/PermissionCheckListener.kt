/*
 * Handles the Dexter result for the camera request made by ActivityDynamicPoster. It opens the
 * camera when every permission is granted. It shows the settings dialog when any permission is
 * permanently denied. The two checks are separate ifs, but with a single permission requested they
 * cannot both be true.
 */
package com.vector.logomaker.postermaker.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionCheckListener(private val activity: ActivityDynamicPoster) :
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
        // Continues the request without showing a rationale, so the system permission prompt is
        // shown again.
        permissionToken.continuePermissionRequest()
    }
}
