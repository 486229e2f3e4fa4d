// Stand-in for the OneSignal v4 push SDK (the registry does not serve it): no pushes, calls do nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
