/*
 * Takes the result of a rewarded ad load for ActivityCategoryPoster. A loaded ad goes into
 * adManager with CategoryPosterAdDismissCallback attached. A failed load clears adManager and
 * shows a toast to the user.
 */
package app.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import utils.ToastUtils

class CategoryPosterAdLoadCallback(val activity: ActivityCategoryPoster) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.adManager = null
        ToastUtils.showToast(activity, "No Video Ad  Found Please Try again later.")
    }

    override fun onAdLoaded(interstitialAd: RewardedAd) {
        activity.adManager = interstitialAd
        interstitialAd.setFullScreenContentCallback(CategoryPosterAdDismissCallback(activity))
    }
}
