// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (the registry does not serve the ads SDK).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
