package app.listeners

import com.vector.logomaker.postermaker.activity.ActivitySearch
import utils.ToastUtils

class SearchAdDismissCallback(val activity: ActivitySearch) : ce.d_2() {

    override fun G() {
        // Cleared first so the null check below loads a replacement. The download dialog opens
        // only when adRequested is set.
        activity.interstitialAd = null
        if (activity.adRequested) {
            activity.showDownloadDialog()
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.interstitialAd == null) {
            val adRequest = v5.e_2(v5.e_2.a_2())
            l6.b_2.b(activity, activity.presenter.value.admobRewardId, adRequest, SearchAdLoadCallback(activity))
        }
    }
}
