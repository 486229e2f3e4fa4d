package com.vector.logomaker.postermaker.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionRequestListener(private val post: ActivitySavePost) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A full grant loads the saved posts. A permanent denial triggers the storage check again.
        // Other denials are left without action.
        if (report.areAllPermissionsGranted()) {
            post.loadSavedPosts()
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            post.checkStoragePermission()
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        // No rationale is shown. The pending permission request simply continues.
        token.continuePermissionRequest()
    }
}
