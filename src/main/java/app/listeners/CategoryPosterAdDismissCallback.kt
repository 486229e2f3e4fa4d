/*
 * When a rewarded ad on ActivityCategoryPoster is dismissed, clears adManager and shows the
 * download dialog if isRewarded is set, or a toast if not. It then loads a new RewardedAd with the
 * reward id from lazyRepository. CategoryPosterAdLoadCallback stores the new ad and attaches a new
 * instance of this callback.
 */
package app.listeners

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import utils.ToastUtils

class CategoryPosterAdDismissCallback(val activity: ActivityCategoryPoster) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.adManager = null
        if (activity.isRewarded) {
            activity.showDownloadDialog()
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.adManager == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(activity, activity.lazyRepository.value.admobRewardId, adRequest, CategoryPosterAdLoadCallback(activity))
        }
    }
}
