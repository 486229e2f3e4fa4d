/*
 * Watches Play Core in-app update progress for ActivityHome. When the update has finished
 * downloading, it asks the activity to show its update-ready snackbar. Once the install completes,
 * it unregisters the activity's stored listener from the update manager, so no further state
 * callbacks arrive.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.vector.logomaker.postermaker.activity.ActivityHome;

public final class InstallUpdateListener implements InstallStateUpdatedListener {
    public final ActivityHome activity;

    public InstallUpdateListener(ActivityHome activityHome) {
        this.activity = activityHome;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        ActivityHome activityHome = this.activity;
        // 11 is InstallStatus.DOWNLOADED in Play Core: the update is downloaded and waits for the
        // app to complete the install.
        if (state.installStatus() == 11) {
            activityHome.showUpdateReadySnackbar();
        } else {
            // 4 is InstallStatus.INSTALLED. Every other state, such as downloading or failed,
            // falls through with no action.
            if (state.installStatus() == 4) {
                AppUpdateManager appUpdateManager = activityHome.updateManager;
                if (appUpdateManager != null) {
                    // The listener removed is the one held in the activity, and it must be the
                    // same instance that was registered for the unregister call to take effect.
                    InstallStateUpdatedListener listener = activityHome.installStateListener;
                    appUpdateManager.unregisterListener(listener);
                }
            }
        }
    }
}
