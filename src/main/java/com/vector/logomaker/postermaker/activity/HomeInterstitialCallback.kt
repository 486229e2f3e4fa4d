/*
 * Keeps ActivityHome's static interstitial and AppController's isAdShowing flag in step with the
 * ad's lifecycle. Showing the ad clears the reference so it cannot be reused. Dismissing it clears
 * the flag and loads a new ad. A failed show clears only the flag.
 */
package com.vector.logomaker.postermaker.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.vector.logomaker.postermaker.utils.AppController

class HomeInterstitialCallback(val home: ActivityHome) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AppController.instance.isAdShowing = false
        ActivityHome.interstitialAd = null
        home.loadInterstitialAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppController.instance.isAdShowing = false
    }

    override fun onAdShowedFullScreenContent() {
        ActivityHome.interstitialAd = null
        AppController.instance.isAdShowing = true
    }
}
