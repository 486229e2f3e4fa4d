/*
 * Handles clicks on the home screen for two actions, chosen by the mode fixed at construction. The
 * retry action asks the activity about connectivity. If it is still offline, it schedules
 * showNoInternetDialog on the main looper 500 ms later. The category action increments the shared
 * static ClickCounter.count, launches ActivityCategoryPoster with a slide animation and asks the
 * activity for an interstitial ad. It then rewrites all four bottom-bar tabs: category gets its
 * pressed icon and selected colour, while home, design and profile get unpressed icons and the
 * unselected colour.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster;
import com.vector.logomaker.postermaker.activity.ActivityHome;

import ui.support.ClickCounter;
import androidx.core.content.ContextCompat;
import app.databinding.BaseHomeBinding;
import app.databinding.HomeTabsBinding;

/**
 * Click listener for the home screen. [mode] picks the action:
 *  0 = dismisses the offline dialog; while still offline it also posts a
 *      delayed retry
 *  other = opens the categories screen, increments the counter and swaps
 *      the bottom-bar icons and colours so the category tab is highlighted
 */
public final class HomeNavListener implements View.OnClickListener {
    /**
     * 0 selects the offline-dialog action and any other value the category action.
     */
    public final int mode;
    /**
     * Supplies the dialog, the binding, connectivity, the ad call and the context for the launch.
     */
    public final ActivityHome home;

    public HomeNavListener(ActivityHome home, int mode) {
        this.mode = mode;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Both branches dismiss the current dialog. Only the offline branch schedules
                // another one.
                if (home.isInternetConnected()) {
                    Dialog dialog = home.internetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    Dialog dialog = home.internetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // A main-looper handler, so the retry runs on the UI thread 500 ms after this
                    // click, once the dismissal above has been called.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(home::showNoInternetDialog, 500L);
                }
                // Reached after either branch, so dismiss is called again on the re-read field. A
                // null dialog just returns.
                Dialog dialog = home.internetDialog;
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
                return;
            default:
                // This is the same static counter DialogDismissListener increments, so both kinds
                // of click add to one total.
                ClickCounter.count++;
                home.startActivity(new Intent(home,
                        ActivityCategoryPoster.class));
                // Called right after startActivity, so the slide-in and slide-out animations apply
                // to this launch.
                home.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                home.showInterstitialAd();

                {
                    // Each block re-reads home.binding and its cardSlider tab binding, and skips
                    // its change when either is null or the view is missing.
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    AppCompatImageView appCompatImageView = homeTabsBinding == null ? null : homeTabsBinding.imgCategory;
                    if (appCompatImageView != null) {
                        // Only the category tab gets a pressed drawable here.
                        appCompatImageView.setImageResource(R.drawable.home_press_cetagory);
                    }
                }
                {
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    TextView textView = homeTabsBinding == null ? null : homeTabsBinding.txtCategory;
                    if (textView != null) {
                        // The selected colour marks category as the active tab.
                        textView.setTextColor(ContextCompat.getColor(home, R.color.text_bot_select));
                    }
                }
                {
                    // The remaining three tabs are reset to an unpressed icon and the unselected
                    // text colour. A tab added to the bar would need its own pair of blocks here,
                    // or it would keep its old look.
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    AppCompatImageView appCompatImageView = homeTabsBinding == null ? null : homeTabsBinding.imgHome;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(R.drawable.home_unpress_home);
                    }
                }
                {
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    TextView textView = homeTabsBinding == null ? null : homeTabsBinding.txtHome;
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(home, R.color.text_bot_unselect));
                    }
                }
                {
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    AppCompatImageView appCompatImageView = homeTabsBinding == null ? null : homeTabsBinding.imgDesign;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(R.drawable.home_unpress_design);
                    }
                }
                {
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    TextView textView = homeTabsBinding == null ? null : homeTabsBinding.txtDesign;
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(home, R.color.text_bot_unselect));
                    }
                }
                {
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    AppCompatImageView appCompatImageView = homeTabsBinding == null ? null : homeTabsBinding.imgProfile;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(R.drawable.home_unpress_profile);
                    }
                }
                {
                    BaseHomeBinding baseHomeBinding =
                            home.binding;
                    HomeTabsBinding homeTabsBinding = baseHomeBinding == null ? null : baseHomeBinding.cardSlider;
                    TextView textView = homeTabsBinding == null ? null : homeTabsBinding.txtProfile;
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(home, R.color.text_bot_unselect));
                    }
                }
                // No state records the active tab; it shows only through these icon and colour
                // changes.
                return;
        }
    }
}
