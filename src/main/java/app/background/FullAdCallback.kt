/*
 * On full-screen ad dismissal, clears the owner's ad, downloads the thumbnail only when
 * adRequested is set, otherwise shows a toast, then requests another ad if none is held.
 */
package app.background

import com.google.android.gms.ads.FullScreenContentCallback
import utils.ToastUtils

class FullAdCallback(private val owner: DynamicBackgroundFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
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
