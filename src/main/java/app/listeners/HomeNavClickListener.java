/*
 * Handles two home-screen clicks selected by the action code. Action 0 closes the activity's
 * internet dialog once a connection is available and that dialog is on screen; otherwise the click
 * does nothing. Any other action opens ActivitySavePost with a slide animation and asks the
 * activity to show an interstitial ad. It then restyles the bottom tab bar so the design tab looks
 * selected and the category, home and profile tabs look unselected. The tab views come from the
 * activity's view binding, which may be null and is read again for each view.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;

import app.databinding.BaseHomeBinding;
import app.databinding.HomeTabsBinding;
import ui.support.ClickCounter;
import androidx.core.content.ContextCompat;

public final class HomeNavClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityHome home;

    public HomeNavClickListener(ActivityHome activityHome, int i) {
        this.action = i;
        this.home = activityHome;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ActivityHome activityHome = this.home;
        switch (i) {
            case 0:
                // Without a connection the click is ignored, and any dialog that is showing stays
                // open.
                if (activityHome.isInternetConnected()) {
                    Dialog dialog = activityHome.internetDialog;
                    // The ternary gives 1 only for a dialog that is not null and is showing, so a
                    // dialog that exists but is hidden is not dismissed again.
                    if ((dialog == null || !dialog.isShowing() ? 0 : 1) != 0) {
                        Dialog dialog2 = activityHome.internetDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The click is counted before navigation, as in the other listeners that share
                // ClickCounter.
                ClickCounter.count++;
                activityHome.startActivity(new Intent(activityHome, ActivitySavePost.class));
                activityHome.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activityHome.showInterstitialAd();
                // Highlight the design tab and reset the other bottom tabs
                BaseHomeBinding baseHomeBinding = activityHome.binding;
                // One image variable and one label variable are reused across the six views. Each
                // assignment inside a condition fetches the view and skips the update when it is
                // null.
                AppCompatImageView appCompatImageView = null;
                TextView label;
                HomeTabsBinding homeTabsBinding = baseHomeBinding != null ? baseHomeBinding.cardSlider : null;
                // Design gets the pressed drawable and the text_bot_select color. The category,
                // home and profile tabs below get their unpressed drawables and text_bot_unselect.
                if (!(homeTabsBinding == null || (appCompatImageView = homeTabsBinding.imgDesign) == null)) {
                    appCompatImageView.setImageResource(R.drawable.home_press_design);
                }
                // Every view goes through the same null checks on the binding, cardSlider and the
                // view itself. A missing piece skips just that update, and the remaining updates
                // still run.
                BaseHomeBinding baseHomeBinding2 = activityHome.binding;
                HomeTabsBinding homeTabsBinding2 = baseHomeBinding2 != null ? baseHomeBinding2.cardSlider : null;
                if (!(homeTabsBinding2 == null || (label = homeTabsBinding2.txtDesign) == null)) {
                    label.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_select));
                }
                BaseHomeBinding baseHomeBinding3 = activityHome.binding;
                HomeTabsBinding homeTabsBinding3 = baseHomeBinding3 != null ? baseHomeBinding3.cardSlider : null;
                if (!(homeTabsBinding3 == null || (appCompatImageView = homeTabsBinding3.imgCategory) == null)) {
                    appCompatImageView.setImageResource(R.drawable.home_unpress_category);
                }
                BaseHomeBinding baseHomeBinding4 = activityHome.binding;
                HomeTabsBinding homeTabsBinding4 = baseHomeBinding4 != null ? baseHomeBinding4.cardSlider : null;
                if (!(homeTabsBinding4 == null || (label = homeTabsBinding4.txtCategory) == null)) {
                    label.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_unselect));
                }
                BaseHomeBinding baseHomeBinding5 = activityHome.binding;
                HomeTabsBinding homeTabsBinding5 = baseHomeBinding5 != null ? baseHomeBinding5.cardSlider : null;
                if (!(homeTabsBinding5 == null || (appCompatImageView = homeTabsBinding5.imgHome) == null)) {
                    appCompatImageView.setImageResource(R.drawable.home_unpress_home);
                }
                BaseHomeBinding baseHomeBinding6 = activityHome.binding;
                HomeTabsBinding homeTabsBinding6 = baseHomeBinding6 != null ? baseHomeBinding6.cardSlider : null;
                if (!(homeTabsBinding6 == null || (label = homeTabsBinding6.txtHome) == null)) {
                    label.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_unselect));
                }
                BaseHomeBinding baseHomeBinding7 = activityHome.binding;
                HomeTabsBinding homeTabsBinding7 = baseHomeBinding7 != null ? baseHomeBinding7.cardSlider : null;
                if (!(homeTabsBinding7 == null || (appCompatImageView = homeTabsBinding7.imgProfile) == null)) {
                    appCompatImageView.setImageResource(R.drawable.home_unpress_profile);
                }
                BaseHomeBinding baseHomeBinding8 = activityHome.binding;
                HomeTabsBinding homeTabsBinding8 = baseHomeBinding8 != null ? baseHomeBinding8.cardSlider : null;
                // The profile label is the last step, and every branch here simply returns whether
                // or not the label exists.
                if (homeTabsBinding8 != null) {
                    TextView textView = homeTabsBinding8.txtProfile;
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(activityHome, R.color.text_bot_unselect));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
