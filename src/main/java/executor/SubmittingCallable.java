/*
 * A Callable that, when invoked, submits the wrapped callable as a variant-0 CompletingTask to the
 * executor's background pool. DelayedCallableScheduler schedules it so that the delayed step only
 * submits the work.
 */
package executor;

import java.util.concurrent.Callable;

public final class SubmittingCallable implements Callable {
    public final SearchFragment executor;
    public final Callable callable;
    public final TaskFuture.Completion listener;

    public SubmittingCallable(final SearchFragment executor, final Callable callable, final TaskFuture.Completer listener) {
        this.executor = executor;
        this.callable = callable;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        final SearchFragment outer = this.executor;
        outer.getClass();
        CompletingTask task = new CompletingTask(this.callable, 0, this.listener);
        // Returns the Future from submit, not the wrapped callable's result, so call() never waits
        // for the task.
        return outer.backgroundExecutor.submit(task);
    }
}
