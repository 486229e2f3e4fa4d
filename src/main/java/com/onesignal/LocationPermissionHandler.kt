/*
 * Handles the result of a location permission request. Both outcomes report a value to d0_2.h. On
 * denial it can also show a dialog that offers to open the app settings.
 */
package com.onesignal

import com.vector.logomaker.postermaker.R

class LocationPermissionHandler : PermissionsActivity.b_2 {

    override fun a() {
        d0_2.h(true, i3_2.u_2.PERMISSION_GRANTED)
        d0_2.i()
    }

    override fun b(shouldShowSettings: Boolean) {
        d0_2.h(true, i3_2.u_2.PERMISSION_DENIED)

        if (shouldShowSettings) {
            // The dialog is shown only when i3_2.i() returns an activity; when it returns null,
            // the denial is still reported and d0_2.c() still runs.
            i3_2.i()?.let { activity ->
                PermissionDialogHelper.showPermissionDeniedDialog(
                    activity,
                    activity.getString(R.string.location_permission_name_for_title),
                    activity.getString(R.string.location_permission_settings_message),
                    OpenSettingsListener(activity)
                )
            }
        }

        d0_2.c()
    }

    companion object {
        const val locationPermissionCode = 0
        init {
            // Runs once, when this class is initialized. Reading locationPermissionCode alone does
            // not run it, because const values are inlined.
            PermissionsActivity.B["LOCATION"] = LocationPermissionHandler()
        }
    }
}
