// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the registry does not serve the ads SDK).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
