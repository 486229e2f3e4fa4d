// Stand-in for Google Mobile Ads' LoadAdError (the registry does not serve the ads SDK). Every
// load in the stand-in fails with code 3, "No fill.".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }

    /** The answer every stand-in load gives. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null);
    }
}
