/*
 * Completes a rewarded ad load for ActivitySearch. The loaded RewardedAd is kept in interstitialAd
 * with SearchAdDismissCallback attached. A failed load clears interstitialAd and shows a toast to
 * the user.
 */
package app.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import com.vector.logomaker.postermaker.activity.ActivitySearch
import utils.ToastUtils

class SearchAdLoadCallback(val activity: ActivitySearch) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
        ToastUtils.showToast(activity, "No Video Ad  Found Please Try again later.")
    }

    override fun onAdLoaded(interstitialAd: RewardedAd) {
        activity.interstitialAd = interstitialAd
        interstitialAd.setFullScreenContentCallback(SearchAdDismissCallback(activity))
    }
}
