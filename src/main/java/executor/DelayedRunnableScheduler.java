/*
 * Defers a Runnable through the executor's scheduler. When the delay elapses, a kind-0
 * DispatchRunnable passes the command and completer on to the executor's background pool. The
 * scheduled thread therefore never runs the command itself.
 */
package executor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedRunnableScheduler implements TaskFuture.Scheduler {
    public final SearchFragment executor;
    public final Runnable command;
    public final long delay;
    public final TimeUnit unit;

    public DelayedRunnableScheduler(
            final SearchFragment executor, final Runnable command, final long delay, final TimeUnit unit) {
        this.executor = executor;
        this.command = command;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final TaskFuture.Completer deadline) {
        final SearchFragment outer = this.executor;
        // Fails with NullPointerException on a null executor before anything is scheduled.
        outer.getClass();
        return outer.scheduledExecutor.schedule((Runnable) new DispatchRunnable(0, outer, this.command, deadline), this.delay, this.unit);
    }
}
