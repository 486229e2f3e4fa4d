/*
 * Handles clicks for four different screens, choosing the action by caseIndex. The roles of target
 * and payload change with the case: in case 3 the dialog is the target, and in the default case
 * the target is a layer view. Cases 1 and 3 open the premium screen or close the app from a
 * dialog. Case 2 offers a rewarded ad. Every other index toggles a sticker layer's touch lock and
 * its icon.
 */
package snackbar;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityBgCollection;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;

import app.adapter.LayerAdapter;
import app.util.DelegateCallback;

import utils.ToastUtils;

import poster.sticker.StickerTextView;
import poster.sticker.StickerView;

import ui.support.ClickCounter;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        Object payload = this.payload;
        Object target = this.target;

        switch (caseIndex) {
            case 1:
                ActivityAutoRemoval activityAutoRemoval = (ActivityAutoRemoval) target;
                Dialog dialog = (Dialog) payload;

                // Intrinsics.checkNotNullParameter throws NullPointerException with the given name
                // if either captured object is null.
                Intrinsics.checkNotNullParameter(activityAutoRemoval, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                // The slide animations are set straight after startActivity, so the transition
                // applies to this navigation. The dialog is dismissed only after the new screen
                // has been started.
                Intent intent = new Intent(activityAutoRemoval, ActivityPremium.class);
                activityAutoRemoval.startActivity(intent);
                activityAutoRemoval.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                dialog.dismiss();
                break;
            case 2:
                ActivityBgCollection activityBgCollection = (ActivityBgCollection) target;
                Dialog dialog1 = (Dialog) payload;
                int i = ActivityBgCollection.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activityBgCollection, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                // ClickCounter is a shared static counter. Cases 2 and 3 increment it, and case 1
                // does not.
                ClickCounter.count++;
                // The same fixed custom-data string is attached on every click.
                ServerSideVerificationOptions adRequest = new ServerSideVerificationOptions.Builder()
                        .setCustomData("SAMPLE_CUSTOM_DATA_STRING").build();
                // billingHelper is read again before show(). If it became null in between, show()
                // is skipped.
                RewardedAd interstitialAd = activityBgCollection.billingHelper;
                if (interstitialAd != null) {
                    interstitialAd.setServerSideVerificationOptions(adRequest);
                    RewardedAd interstitialAd2 = activityBgCollection.billingHelper;
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(activityBgCollection, new DelegateCallback(activityBgCollection));
                    }
                } else {
                    ToastUtils.showToast(activityBgCollection, "No ads available");
                }

                // The dialog closes whether the ad was shown or the toast was displayed.
                dialog1.dismiss();
                break;

            case 3:
                Dialog dialogExit = (Dialog) target;
                ActivityHome activityHome = (ActivityHome) payload;
                Intrinsics.checkNotNullParameter(dialogExit, "$dialogExit");
                Intrinsics.checkNotNullParameter(activityHome, "this$0");
                ClickCounter.count++;
                dialogExit.dismiss();
                // finishAffinity closes this activity and the activities below it in the same
                // task, not just the dialog.
                activityHome.finishAffinity();
                break;

            // Any caseIndex other than 1, 2 or 3, including 0, lands here. Views that are neither
            // sticker type are ignored.
            default:
                View v = (View) target;
                LayerAdapter.LayerViewHolder holder = (LayerAdapter.LayerViewHolder) payload;

                if (v instanceof StickerView) {
                    StickerView stickerView = (StickerView) v;
                    // touchEnabled is set from what updateTouchListener returns, not from the
                    // requested value. The icon follows the requested state: a locked request
                    // shows ic_lock and an unlocked request shows ic_unlock.
                    if (stickerView.touchEnabled) {
                        boolean enabled = stickerView.updateTouchListener(false);
                        stickerView.touchEnabled = enabled;
                        holder.lockIcon.setImageResource(R.drawable.ic_lock);
                    } else {
                        boolean enabled = stickerView.updateTouchListener(true);
                        stickerView.touchEnabled = enabled;
                        holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                    }
                }
                // This check is separate from the StickerView branch, so a view matching both
                // types would be toggled twice.
                if (v instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) v;
                    if (stickerTextView.touchEnabled) {
                        boolean enabled = stickerTextView.updateTouchListener(false);
                        stickerTextView.touchEnabled = enabled;
                        holder.lockIcon.setImageResource(R.drawable.ic_lock);
                    } else {
                        boolean enabled = stickerTextView.updateTouchListener(true);
                        stickerTextView.touchEnabled = enabled;
                        holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                    }
                }
                break;
        }
    }
}
