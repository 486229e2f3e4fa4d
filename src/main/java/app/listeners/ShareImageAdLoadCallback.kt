package app.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.vector.logomaker.postermaker.activity.ActivityShareImage

/**
 * The remove-watermark rewarded ad of ActivityShareImage: a loaded ad is held in interstitialAd,
 * a failure leaves none (the screen then says no ads are available).
 */
class ShareImageAdLoadCallback(val activity: ActivityShareImage) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: RewardedAd) {
        activity.interstitialAd = interstitialAd
    }
}
