package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityHome
import utils.ToastUtils

class HomeAdLoadCallback(val activity: ActivityHome) : e6.b_2() {

    override fun H(adError: v5.j_2) {
        // A failure leaves no ad held and starts no retry here, so the user is told to try later.
        activity.appOpenAd = null
        ToastUtils.showToast(activity, "No Video Ad  Found Please Try again later.")
    }

    override fun J(interstitialAd: l6.b_2) {
        activity.appOpenAd = interstitialAd
        interstitialAd.c(HomeAdDismissCallback(activity))
    }
}
