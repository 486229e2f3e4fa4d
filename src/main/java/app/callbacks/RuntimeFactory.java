/*
 * Builds a new EventRuntime on each get call by asking every stored provider for a value at that
 * moment, so the runtime holds whatever the providers return then. Seven providers come from the
 * constructor, while the wall-clock and uptime-clock providers are fixed singletons taken from
 * their factories' holders rather than passed in.
 */
package app.callbacks;

import android.content.Context;

import java.util.concurrent.Executor;

import backend.Backends;
import factory.Producer;
import guard.Guard;
import inject.Source;
import scheduling.SchedulerSource;
import storage.EventRecords;
import storage.HealthRecords;
import timing.EventTimeFactory;
import timing.TimeSource;
import timing.UptimeFactory;

/**
 * Creates an {@link EventRuntime} from its providers.
 */
public final class RuntimeFactory implements Producer {

    public final Source<Context> contextProvider;
    public final Source<Backends> configProvider;
    public final Source<EventRecords> storeProvider;
    public final Source<EventQueue> queueProvider;
    public final Source<Executor> executorProvider;
    public final Source<Guard> listenerProvider;
    public final Source<TimeSource> clockProvider;
    public final Source<TimeSource> uptimeClockProvider;
    public final Source<HealthRecords> workerProvider;

    public RuntimeFactory(
            Source<Context> contextProvider,
            Source<Backends> configProvider,
            Source<EventRecords> storeProvider,
            SchedulerSource factoryProvider,
            Source<Executor> executorProvider,
            Source<Guard> listenerProvider,
            Source<HealthRecords> workerProvider) {
        // The two clocks cannot be injected: every instance of this factory uses the same shared
        // EventTimeFactory and UptimeFactory, stored below as TimeSource providers.
        EventTimeFactory clockProvider = EventTimeFactory.Holder.INSTANCE;
        UptimeFactory uptimeClockProvider = UptimeFactory.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.queueProvider = factoryProvider;
        // The scheduler source is stored as the event queue provider, so get passes its product in
        // the queue slot.
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
        this.clockProvider = clockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the EventRuntime constructor; the clock and uptime clock share
        // a type, so swapping them would still compile but mix up the two times.
        return new EventRuntime(
                this.contextProvider.get(),
                this.configProvider.get(),
                this.storeProvider.get(),
                this.queueProvider.get(),
                this.executorProvider.get(),
                this.listenerProvider.get(),
                this.clockProvider.get(),
                this.uptimeClockProvider.get(),
                this.workerProvider.get());
    }
}
