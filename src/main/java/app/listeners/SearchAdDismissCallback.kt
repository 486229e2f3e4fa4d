/*
 * When a rewarded ad in ActivitySearch is dismissed, clears interstitialAd and shows the download
 * dialog if adRequested is set, or a toast if not. It then loads a new RewardedAd using
 * presenter.admobRewardId. SearchAdLoadCallback stores that ad and attaches a new instance of this
 * callback.
 */
package app.listeners

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

import com.vector.logomaker.postermaker.activity.ActivitySearch
import utils.ToastUtils

class SearchAdDismissCallback(val activity: ActivitySearch) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.interstitialAd = null
        if (activity.adRequested) {
            activity.showDownloadDialog()
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(activity, activity.presenter.admobRewardId, adRequest, SearchAdLoadCallback(activity))
        }
    }
}
