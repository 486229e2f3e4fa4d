/*
 * Runs when an app-open ad on ActivityHome is dismissed. It clears appOpenAd, shows the poster
 * download dialog if isLoadingAd is true or a toast if not, then loads a new AppOpenAd with
 * preferences.appOpenAdId(). HomeAdLoadCallback stores that ad and attaches a new instance of this
 * callback.
 */
package app.listeners

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

import com.vector.logomaker.postermaker.activity.ActivityHome
import utils.ToastUtils

class HomeAdDismissCallback(val activity: ActivityHome) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.appOpenAd = null
        if (activity.isLoadingAd) {
            activity.showPosterDownloadDialog()
        } else {
            ToastUtils.showToast(activity, "Please show full ads")
        }
        if (activity.appOpenAd == null) {
            val adRequest = AdRequest.Builder().build()
            AppOpenAd.load(activity, activity.preferences.appOpenAdId(), adRequest, HomeAdLoadCallback(activity))
        }
    }
}
