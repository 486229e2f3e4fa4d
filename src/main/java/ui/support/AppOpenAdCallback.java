/*
 * Keeps AppOpenManager's static isShowingAd flag in step with the full-screen ad's lifecycle. The
 * flag is raised when the ad shows. On dismissal the held appOpenAd is dropped, the flag is
 * cleared and a new ad is fetched. A failure to show changes neither the flag nor the held ad.
 */
package ui.support;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.vector.logomaker.postermaker.utils.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError loadAdError) {}

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Any exception from clearing or refetching is printed and swallowed, so it does not
        // escape the ad SDK's callback.
        try {
            appOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            appOpenManager.fetchAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
