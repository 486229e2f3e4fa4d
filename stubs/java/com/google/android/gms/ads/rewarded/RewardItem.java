// Stand-in for Google Mobile Ads' RewardItem (the registry does not serve the ads SDK).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
