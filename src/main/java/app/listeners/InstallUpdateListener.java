package app.listeners;

import com.google.android.play.core.appupdate.b_2;
import com.vector.logomaker.postermaker.activity.ActivityHome;

import updatelistener.UpdateStatusListener;
import updatestatus.UpdateStatus;

/**
 * Reacts to update install status changes reported to the home screen.
 */
public final class InstallUpdateListener implements UpdateStatusListener {
    public final ActivityHome activity;

    public InstallUpdateListener(ActivityHome activityHome) {
        this.activity = activityHome;
    }

    @Override
    public final void onUpdate(UpdateStatus state) {
        ActivityHome activityHome = this.activity;
        // Status 11 shows the ready snackbar. Status 4 hands the activity's stored listener to the
        // update manager. Other statuses are ignored.
        if (state.status() == 11) {
            activityHome.showUpdateReadySnackbar();
        } else {
            if (state.status() == 4) {
                b_2 appUpdateManager = activityHome.appUpdateManager;
                // No manager means the status-4 branch does nothing.
                if (appUpdateManager != null) {
                    InstallUpdateListener listener = activityHome.installStateListener;
                    appUpdateManager.c(listener);
                }
            }
        }
    }
}
