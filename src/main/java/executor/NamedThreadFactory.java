/*
 * Creates threads that are named by a shared prefix and a running counter. Each thread is built by
 * the platform default factory around a ThreadSetupRunnable that receives this factory and the
 * submitted runnable. The stored priority and StrictMode policy are not applied in this class.
 */
package executor;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * The default thread factory.
     */
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    /**
     * The name to use for the threads.
     */
    public final String namePrefix;

    /**
     * The thread count for the threads.
     */
    public final AtomicLong threadCount = new AtomicLong();

    /**
     * The priority of the threads.
     */
    public final int priority;

    /**
     * Kept for ThreadSetupRunnable, which receives this factory; newThread itself does not read
     * it.
     */
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(final String namePrefix, final int priority, final StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // The runnable is wrapped with variant 1 and this factory before the thread exists, so any
        // per-thread setup runs inside the new thread.
        final Thread newThread = defaultFactory.newThread(new threading.ThreadSetupRunnable(this, 1, runnable));
        // getAndIncrement gives each concurrent caller a distinct number, starting at 0: a prefix
        // of "Bg" yields "Bg Thread #0", then "Bg Thread #1". Locale.ROOT keeps the digits
        // independent of the device locale.
        newThread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return newThread;
    }


}
