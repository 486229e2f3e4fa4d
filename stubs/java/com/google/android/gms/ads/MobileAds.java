// Stand-in for Google Mobile Ads' MobileAds (the registry does not serve the ads SDK): nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
