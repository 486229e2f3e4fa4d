package ui.support;

import com.vector.logomaker.postermaker.utils.AppOpenManager;

public final class AppOpenAdCallback extends ce.d_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * A load error is ignored, and no retry starts from here.
     */
    @Override
    public void I(v5.a_2 loadAdError) {}

    @Override
    public void K() {
        // Marks the ad as showing, which is static and shared by all instances.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void G() {
        try {
            // Clears the old ad and flag before fetchAd, so a new load is allowed.
            appOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            appOpenManager.fetchAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
