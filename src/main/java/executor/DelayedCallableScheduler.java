/*
 * Defers a callable through the executor's scheduler, then runs it on the executor's background
 * pool. When the delay elapses, the scheduled SubmittingCallable submits the task and returns the
 * resulting Future. So the ScheduledFuture this produces yields another Future, not the task's own
 * value.
 */
package executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedCallableScheduler implements TaskFuture.Scheduler {
    public final SearchFragment executor;
    public final Callable task;
    public final long delay;
    public final TimeUnit unit;

    public DelayedCallableScheduler(
            final SearchFragment executor, final Callable task, final long delay, final TimeUnit unit) {
        this.executor = executor;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final TaskFuture.Completer deadline) {
        final SearchFragment outer = this.executor;
        // Calling getClass() on a null executor throws NullPointerException here, before anything
        // is scheduled.
        outer.getClass();
        return outer.scheduledExecutor.schedule((Callable) new SubmittingCallable(outer, this.task, deadline), this.delay, this.unit);
    }
}
