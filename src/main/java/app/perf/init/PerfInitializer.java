/*
 * Starts performance monitoring for an app: it records the logging flag in the shared config store
 * and gives that store the app context, registers the lifecycle monitor with the Application at
 * most once per process, adds a startup listener, sets up the app-start trace when credentials are
 * given, and finally starts gauge collection.
 */
package app.perf.init;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import app.compat.CoreApp;
import app.compat.SearchFragment;
import appstate.LifecycleMonitor;
import config.ConfigStore;
import util.ContextUtils;

public final class PerfInitializer  {
    public PerfInitializer(
        CoreApp firebaseApp,
        SearchFragment credentials,
        Executor executor) {

        firebaseApp.checkState();
        Context appContext = firebaseApp.context;

        ConfigStore cache = ConfigStore.getInstance();
        boolean loggingEnabled = ContextUtils.isEnabled(appContext);
        ConfigStore.sharedState.enabled = loggingEnabled;
        cache.storage.setContext(appContext);

        // Lifecycle callbacks are registered only once per process.
        LifecycleMonitor appStateMonitor = LifecycleMonitor.getInstance();
        // Checking and setting registered under the monitor's lock stops two concurrent
        // initializers from both registering; if the context is not an Application, registered
        // stays false.
        synchronized (appStateMonitor) {
            if (!appStateMonitor.registered) {
                Context applicationContext = appContext.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(appStateMonitor);
                    appStateMonitor.registered = true;
                }
            }
        }

        // A listener is added on each construction, even when registration was skipped.
        appStateMonitor.addListener(new StartupListener());

        if (credentials != null) {
            AppStartTrace trace = AppStartTrace.e();
            trace.j(appContext);
            executor.execute(new AppStartTrace.b_2(trace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
