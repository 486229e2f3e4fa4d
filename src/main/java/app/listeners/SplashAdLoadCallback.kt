package app.listeners

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.vector.logomaker.postermaker.activity.ActivitySplash

/** The splash screen's app-open ad: shown once loaded; the next screen opens after it, or at once when none comes. */
class SplashAdLoadCallback(private val activity: ActivitySplash) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                activity.navigateToNextScreen()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                activity.navigateToNextScreen()
            }
        })
        ad.show(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.navigateToNextScreen()
    }
}
