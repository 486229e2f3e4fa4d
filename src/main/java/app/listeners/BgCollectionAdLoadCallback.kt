/*
 * Stores a loaded RewardedAd in ActivityBgCollection.billingHelper and attaches
 * BgCollectionAdDismissCallback, so dismissing the ad starts the next load. On failure the field
 * is cleared and no message is shown.
 */
package app.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import com.vector.logomaker.postermaker.activity.ActivityBgCollection

class BgCollectionAdLoadCallback(val activity: ActivityBgCollection) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.billingHelper = null
    }

    override fun onAdLoaded(interstitialAd: RewardedAd) {
        activity.billingHelper = interstitialAd
        interstitialAd.setFullScreenContentCallback(BgCollectionAdDismissCallback(activity))
    }
}
