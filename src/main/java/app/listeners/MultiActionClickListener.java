/*
 * Handles clicks for several screens in one class. The action code decides which activity the host
 * is and what the payload holds, so each case casts both, and a mismatched pairing throws
 * ClassCastException. Action 0 sends ActivityBgCollection to the premium screen, action 1 opens a
 * Play Store listing, actions 2 and 3 route a rating dialog to feedback or the store, and any
 * other value shows a rewarded ad from ActivitySearch. Every path except action 1 increments the
 * shared ClickCounter first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityBgCollection;
import com.vector.logomaker.postermaker.activity.ActivityFeedback;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityProfile;
import com.vector.logomaker.postermaker.activity.ActivitySearch;

import utils.ToastUtils;
import ui.support.ClickCounter;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;
    public final Object payload;

    public MultiActionClickListener(AppCompatActivity activity, Object obj, int i) {
        this.action = i;
        this.host = activity;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.payload;
        AppCompatActivity activity = this.host;
        switch (i) {
            case 0:
                // The payload is a Dialog, dismissed only after the premium screen is launched and
                // the slide transition is set.
                ActivityBgCollection activityBgCollection = (ActivityBgCollection) activity;
                Dialog dialog = (Dialog) obj;
                ClickCounter.count++;
                activityBgCollection.startActivity(new Intent(activityBgCollection, ActivityPremium.class));
                activityBgCollection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                dialog.dismiss();
                return;
            case 1:
                ActivityHome activityHome = (ActivityHome) activity;
                // The payload is a package id string appended to the Play Store details address.
                // This path does not increment ClickCounter.
                String str = (String) obj;
                activityHome.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(str))));
                return;
            case 2:
                ActivityHome activityHome2 = (ActivityHome) activity;
                Dialog dialog2 = (Dialog) obj;
                ClickCounter.count++;
                // refreshCount is checked as a rating value. At 0 a toast asks for a rating and
                // the dialog stays open.
                int i3 = activityHome2.refreshCount;
                if (i3 == 0) {
                    ToastUtils.showToast(activityHome2, "Please give some rate");
                    return;
                } else if (i3 <= 3) {
                    dialog2.dismiss();
                    activityHome2.startActivity(new Intent(activityHome2, ActivityFeedback.class));
                    activityHome2.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    dialog2.dismiss();
                    activityHome2.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activityHome2.getPackageName())));
                    return;
                }
            case 3:
                ActivityProfile activityProfile = (ActivityProfile) activity;
                Dialog dialog3 = (Dialog) obj;
                ClickCounter.count++;
                // Same three-way split as action 2, but the value comes from
                // ActivityProfile.getRating(): 0 keeps the dialog open with a toast, nonzero
                // values up to 3 go to feedback, and higher values go to the store.
                int i5 = activityProfile.getRating();
                if (i5 == 0) {
                    ToastUtils.showToast(activityProfile, "Please give some rate");
                    return;
                } else if (i5 <= 3) {
                    dialog3.dismiss();
                    activityProfile.startActivity(new Intent(activityProfile, ActivityFeedback.class));
                    activityProfile.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    dialog3.dismiss();
                    activityProfile.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activityProfile.getPackageName())));
                    return;
                }
            default:
                ActivitySearch activitySearch = (ActivitySearch) activity;
                // The payload is a BottomSheetDialog. It is dismissed at the end on both paths,
                // whether or not an ad was shown.
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) obj;
                ClickCounter.count++;
                // The server-side verification options are set on the ad before show(), so the
                // custom data goes with this showing.
                ServerSideVerificationOptions adRequest = new ServerSideVerificationOptions.Builder()
                        .setCustomData("SAMPLE_CUSTOM_DATA_STRING").build();
                RewardedAd interstitialAd = activitySearch.interstitialAd;
                // A null interstitialAd field means no rewarded ad is loaded. The user only sees a
                // toast, and setAdRequested is never called.
                if (interstitialAd != null) {
                    interstitialAd.setServerSideVerificationOptions(adRequest);
                    RewardedAd interstitialAd2 = activitySearch.interstitialAd;
                    if (interstitialAd2 != null) {
                        // the earned reward lets the download open when the ad closes
                        interstitialAd2.show(activitySearch, rewardItem -> activitySearch.setAdRequested(true));
                    }
                } else {
                    ToastUtils.showToast(activitySearch, "No ads available");
                }
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
