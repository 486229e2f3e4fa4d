package com.vector.logomaker.postermaker.activity

import ce.d_2
import com.vector.logomaker.postermaker.utils.AppController

class HomeInterstitialCallback(val home: ActivityHome) : d_2() {

    override fun G() {
        AppController.instance.isAdShowing = false
        ActivityHome.interstitialAd = null
        home.loadInterstitialAd()
    }

    override fun I(adError: v5.a_2) {
        AppController.instance.isAdShowing = false
    }

    /**
     * The static reference is cleared here, so this ad object is never reused after this point.
     */
    override fun K() {
        ActivityHome.interstitialAd = null
        AppController.instance.isAdShowing = true
    }
}
