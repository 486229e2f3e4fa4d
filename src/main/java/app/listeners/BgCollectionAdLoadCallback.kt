package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityBgCollection

class BgCollectionAdLoadCallback(val activity: ActivityBgCollection) : e6.b_2() {

    override fun H(adError: v5.j_2) {
        activity.billingHelper = null
    }

    override fun J(interstitialAd: l6.b_2) {
        // Stores the ad and attaches the callback that clears it and loads another.
        activity.billingHelper = interstitialAd
        interstitialAd.c(BgCollectionAdDismissCallback(activity))
    }
}
