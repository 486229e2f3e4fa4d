package app.background

import app.ads.AdCallback
import app.utils.ToastUtils

class FullAdCallback(private val owner: DynamicBackgroundFragment) : AdCallback() {
    override fun onAdDismissed() {
        // A dismissed ad is not reused; clearing it makes the check below load a new one.
        owner.rewardedAd = null

        if (owner.adRequested) {
            owner.downloadThumbnail()
        }
        else{
            ToastUtils.showToast(owner.requireContext(), "Please show full ads")
        }
        if (owner.rewardedAd == null) {
            owner.loadRewardedAd()
        }
    }
}
