package app.perf.init;

import app.compat.CoreApp;
import appstate.LifecycleMonitor;
import log.Logger;

public final class StartupListener implements LifecycleMonitor.StartCallback {
    // Makes sure the performance component is created when the app starts.
    @Override
    public final void onStart() {
        // Reading this static field loads and initializes PerformanceComponent; the value itself
        // is not used.
        Logger logger = PerformanceComponent.logger;
        PerformanceComponent performanceComponent = CoreApp.getInstance().get(PerformanceComponent.class);
    }
}
