/*
 * Records a destination's next call time when run as guarded work: execute reads the runtime
 * clock, adds the fixed delay and stores the sum for that destination.
 */
package app.callbacks;

import guard.Guard;
import transport.Destination;

/**
 * Stores the next call time for a destination, offset from the runtime's clock.
 */
public final class DelayedTask implements Guard.Work {

    public final EventRuntime runtime;
    public final Destination payload;
    public final long delayMillis;

    public DelayedTask(EventRuntime runtime, Destination payload, long delayMillis) {
        this.runtime = runtime;
        this.payload = payload;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        EventRuntime runtime = this.runtime;
        Destination payload = this.payload;
        long delayMillis = this.delayMillis;
        // The sum is taken when execute runs, not at construction; for example, a clock time of
        // 1000 with a delay of 500 stores 1500.
        long nextCallTime = runtime.clock.getTime() + delayMillis;
        runtime.store.setNextCallTime(nextCallTime, payload);
        return null;
    }
}
