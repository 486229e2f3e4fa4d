/* Stand-in for Google's flexbox library (not served): the justify constants the app uses. */
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int CENTER = 2;

    private JustifyContent() {
    }
}
