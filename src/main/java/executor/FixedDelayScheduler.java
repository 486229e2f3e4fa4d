/*
 * Schedules a repeating command with a fixed delay between runs. Each tick is an ExecutingRunnable
 * that forwards the command to the executor's background pool.
 */
package executor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelayScheduler implements TaskFuture.Scheduler {
    public final SearchFragment executor;
    public final Runnable command;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public FixedDelayScheduler(
            final SearchFragment executor,
            final Runnable command,
            final long initialDelay,
            final long delay,
            final TimeUnit unit) {
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final TaskFuture.Completer deadline) {
        // The delay counts from when ExecutingRunnable.run returns, which is once the command has
        // been handed to backgroundExecutor. Example: initialDelay 0, delay 5, SECONDS gives a
        // hand-off at once and the next one 5 s after the previous hand-off returns.
        return this.executor.scheduledExecutor.scheduleWithFixedDelay(
                new ExecutingRunnable(this.executor, this.command, deadline),
                this.initialDelay,
                this.delay,
                this.unit);
    }
}
