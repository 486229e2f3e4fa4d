/*
 * Handles two buttons on the home screen, picked by the action code: 0 opens ActivityPremium, and
 * any other value closes the home activity's see-more dialog. Both paths increment the shared
 * ClickCounter before acting.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;

import ui.support.ClickCounter;

public final class HomeActionClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityHome home;

    public HomeActionClickListener(ActivityHome activityHome, int i) {
        this.action = i;
        this.home = activityHome;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ActivityHome activityHome = this.home;
        switch (i) {
            case 0:
                ClickCounter.count++;
                // The slide transition is set straight after startActivity so it applies to this
                // launch.
                activityHome.startActivity(new Intent(activityHome, ActivityPremium.class));
                activityHome.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                ClickCounter.count++;
                // The see-more dialog may not exist yet; a null field means the click is only
                // counted.
                Dialog dialog = activityHome.seeMoreDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
