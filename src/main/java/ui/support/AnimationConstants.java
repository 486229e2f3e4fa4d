/*
 * Holds one int constant, defaultValue, which the static initializer sets to 0.
 */
package ui.support;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnimationConstants {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new AtomicInteger(1);
    }
}
