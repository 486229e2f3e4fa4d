package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityHome
import utils.ToastUtils

class HomeAdDismissCallback(val activity: ActivityHome) : ce.d_2() {

    override fun G() {
        // Cleared first so the null check below requests a fresh ad. The download dialog opens
        // only when isLoadingAd is set.
        activity.appOpenAd = null
        if (activity.isLoadingAd) {
            activity.showPosterDownloadDialog()
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.appOpenAd == null) {
            val adRequest = v5.e_2(v5.e_2.a_2())
            l6.b_2.b(activity, activity.preferences.admobRewardId, adRequest, HomeAdLoadCallback(activity))
        }
    }
}
