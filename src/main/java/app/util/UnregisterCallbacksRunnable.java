/*
 * Defers removing lifecycle callbacks from an Application: when run, it unregisters the captured
 * g_2.a_2 object, which must be ActivityLifecycleCallbacks.
 */
package app.util;

import android.app.Application;

import app.util.g_2;

public final class UnregisterCallbacksRunnable implements Runnable {

    public final Application app;
    public final g_2.a_2 callbacks;

    public UnregisterCallbacksRunnable(Application app, g_2.a_2 callbacks) {
        this.app = app;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        app.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
