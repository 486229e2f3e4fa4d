/*
 * Dialog listener. Choosing settings opens this app's system details page, addressed by a package
 * URI. Either choice then reports PERMISSION_DENIED to d0_2.h.
 */
package com.onesignal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenSettingsListener(private val activity: Activity) : PermissionDialogHelper.PermissionDialogListener {
    override fun onOpenSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${activity.packageName}")
            }
        )
        d0_2.h(true, i3_2.u_2.PERMISSION_DENIED)
    }

    override fun onCancel() {
        d0_2.h(true, i3_2.u_2.PERMISSION_DENIED)
    }
}
