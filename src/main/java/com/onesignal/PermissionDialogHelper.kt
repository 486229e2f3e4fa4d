/*
 * Shows an alert saying a permission is unavailable. It fills the title and message resource
 * strings with the given name and detail. The settings button and the negative button each call
 * the matching method of the listener.
 */
package com.onesignal

import android.app.Activity
import android.app.AlertDialog
import com.vector.logomaker.postermaker.R

object PermissionDialogHelper {
    interface PermissionDialogListener {
        fun onOpenSettings()
        fun onCancel()
    }

    fun showPermissionDeniedDialog(
        activity: Activity,
        permissionName: String,
        permissionDetail: String,
        listener: PermissionDialogListener
    ) {
        // If the resource string has no format placeholder, String.format ignores the extra
        // argument.
        val title = String.format(activity.getString(R.string.permission_not_available_title), permissionName)
        val message = String.format(activity.getString(R.string.permission_not_available_message), permissionDetail)

        // No cancel listener is set. Dismissing the dialog with back or an outside tap therefore
        // calls neither listener method.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.permission_not_available_open_settings_option) { _, _ ->
                listener.onOpenSettings()
            }
            .setNegativeButton(android.R.string.no) { _, _ ->
                listener.onCancel()
            }
            .show()
    }
}
