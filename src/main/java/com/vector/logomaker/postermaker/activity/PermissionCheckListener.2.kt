package com.vector.logomaker.postermaker.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionCheckListener(private val post: ActivitySavePost) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // If everything is granted, the list reloads. A permanent denial re-runs the storage
        // check. A plain denial does nothing further.
        if (report.areAllPermissionsGranted()) {
            post.loadSavedPosts()
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            post.checkStoragePermission()
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        // The request proceeds straight to the system prompt, without showing any rationale first.
        token.continuePermissionRequest()
    }
}
