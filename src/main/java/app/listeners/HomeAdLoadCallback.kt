/*
 * Completes an AppOpenAd load for ActivityHome. A loaded ad goes into appOpenAd with
 * HomeAdDismissCallback attached. A failure clears appOpenAd and shows a toast.
 */
package app.listeners

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.LoadAdError

import com.vector.logomaker.postermaker.activity.ActivityHome
import utils.ToastUtils

class HomeAdLoadCallback(val activity: ActivityHome) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.appOpenAd = null
        ToastUtils.showToast(activity, "No Video Ad  Found Please Try again later.")
    }

    override fun onAdLoaded(interstitialAd: AppOpenAd) {
        activity.appOpenAd = interstitialAd
        interstitialAd.setFullScreenContentCallback(HomeAdDismissCallback(activity))
    }
}
