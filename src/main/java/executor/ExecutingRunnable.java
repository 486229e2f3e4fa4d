/*
 * Each time the scheduler fires, this passes the runnable and completion listener on to the
 * executor's background pool. The scheduled thread therefore only hands the work off.
 */
package executor;

public final class ExecutingRunnable implements Runnable {
    public final SearchFragment executor;
    public final Runnable runnable;
    public final TaskFuture.Completion listener;

    public ExecutingRunnable(final SearchFragment executor, final Runnable runnable, final TaskFuture.Completer listener) {
        this.executor = executor;
        this.runnable = runnable;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final SearchFragment outer = this.executor;
        outer.getClass();
        // The wrapper is created with variant 1 and carries both the runnable and the listener to
        // the background thread.
        outer.backgroundExecutor.execute(new com.google.android.material.datepicker.c_2(this.runnable, 1, this.listener));
    }
}
