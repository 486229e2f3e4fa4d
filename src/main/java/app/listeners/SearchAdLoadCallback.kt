package app.listeners

import com.vector.logomaker.postermaker.activity.ActivitySearch
import utils.ToastUtils

class SearchAdLoadCallback(val activity: ActivitySearch) : e6.b_2() {

    override fun H(adError: v5.j_2) {
        // A failure leaves no ad held and starts no retry here, so the user is asked to try later.
        activity.interstitialAd = null
        ToastUtils.showToast(activity, "No Video Ad  Found Please Try again later.")
    }

    override fun J(interstitialAd: l6.b_2) {
        activity.interstitialAd = interstitialAd
        interstitialAd.c(SearchAdDismissCallback(activity))
    }
}
