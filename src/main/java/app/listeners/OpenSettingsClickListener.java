/*
 * Dialog button listener that cancels its dialog and opens the system app-details settings page
 * for this app. The data URI is built with Uri.fromParts("package", packageName, null), giving
 * package:<name>, the form that this settings action expects.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import android.app.Activity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenSettingsClickListener(Activity activityDynamicPoster) {
        this.activity = activityDynamicPoster;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activityDynamicPoster = this.activity;
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activityDynamicPoster.getPackageName(), (String) null));
        activityDynamicPoster.startActivity(intent);
    }
}
