/*
 * Runs when a rewarded ad shown from ActivityBgCollection is dismissed. It clears billingHelper,
 * then opens ActivitySelectSize with the pattern type and thumbPath if isPurchaseChecked is set,
 * or shows a toast if not. It then loads a new RewardedAd. BgCollectionAdLoadCallback stores that
 * ad in billingHelper and attaches a new instance of this callback, so each dismissal queues the
 * next ad.
 */
package app.listeners

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

import android.content.Intent
import com.vector.logomaker.postermaker.activity.ActivityBgCollection
import com.vector.logomaker.postermaker.activity.ActivitySelectSize
import poster.touch.BackgroundType
import utils.ToastUtils

class BgCollectionAdDismissCallback(val activity: ActivityBgCollection) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.billingHelper = null
        if (activity.isPurchaseChecked) {
            activity.startActivity(Intent(activity, ActivitySelectSize::class.java)
                .putExtra("dynamicPoster", BackgroundType.Pattern)
                .putExtra("bgDynamicPattern", activity.thumbPath))
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.billingHelper == null) {
            val adRequest = AdRequest.Builder().build()
            // Reading viewModelLazy.value creates the lazy view model if it does not exist yet.
            RewardedAd.load(activity, activity.viewModelLazy.value.admobRewardId, adRequest, BgCollectionAdLoadCallback(activity))
        }
    }
}
