package app.listeners

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import utils.ToastUtils

class CategoryPosterAdDismissCallback(val activity: ActivityCategoryPoster) : ce.d_2() {

    override fun G() {
        // Cleared first so the null check below loads a replacement. The download dialog opens
        // only when isRewarded is set.
        activity.adManager = null
        if (activity.isRewarded) {
            activity.showDownloadDialog()
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.adManager == null) {
            val adRequest = v5.e_2(v5.e_2.a_2())
            l6.b_2.b(activity, activity.lazyRepository.value.admobRewardId, adRequest, CategoryPosterAdLoadCallback(activity))
        }
    }
}
