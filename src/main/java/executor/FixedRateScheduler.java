/*
 * Schedules a repeating command at a fixed rate on the executor's scheduler. Each tick runs a
 * variant-1 g_2 built from the executor, the command and the completer.
 */
package executor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateScheduler implements TaskFuture.Scheduler {
    public final SearchFragment executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateScheduler(
            final SearchFragment executor,
            final Runnable command,
            final long initialDelay,
            final long period,
            final TimeUnit unit) {
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final TaskFuture.Completer deadline) {
        // With scheduleAtFixedRate, starts are aimed at initialDelay + n × period, whatever each
        // run takes. Example: initialDelay 2, period 10 targets 2, 12, 22 units.
        return this.executor.scheduledExecutor.scheduleAtFixedRate(new androidx.emoji2.text.g_2(1, this.executor, this.command, deadline), this.initialDelay, this.period, this.unit);
    }
}
