/*
 * Runs submitted Runnables on the wrapped dispatcher and caps the number of drain workers at
 * parallelism. v0 enqueues each task, then takes a free slot under workerAllocationLock if there
 * is one and sends a DrainWorker to the wrapped dispatcher. Workers take tasks through
 * takeNextTask until the queue is empty, which also gives back their slot. Locking both the claim
 * of a slot and its release on the one workerAllocationLock keeps a queued task from being left
 * with no worker.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class LimitedParallelDispatcher(val dispatcher: jf.t_2, val parallelism: Int) : jf.t_2(), jf.d0_2 {

    /**
     * Falls back to jf.b0_2.a when the wrapped dispatcher does not implement jf.d0_2.
     */
    val delegate: jf.d0_2 = (dispatcher as? jf.d0_2) ?: jf.b0_2.a

    /**
     * Counts the claimed worker slots. It is read and changed through runningWorkersUpdater.
     */
    @Volatile
    private var runningWorkers = 0

    val queue: mf.k_2<Runnable> = mf.k_2()
    val workerAllocationLock: Any = Any()

    override fun v0(context: ue.f, runBlock: Runnable) {
        queue.a(runBlock)
        // Fast path: when every slot is taken, a running worker will find the task in the queue.
        if (runningWorkersUpdater[this] >= parallelism) return
        val deployLocked = synchronized(workerAllocationLock) {
            // Rechecked under the lock so two callers cannot both claim the last slot.
            if (runningWorkersUpdater[this] >= parallelism) return@synchronized false
            runningWorkersUpdater.incrementAndGet(this)
            return@synchronized true
        }
        if (!deployLocked) return
        // If another worker already drained the queue, takeNextTask gives back the claimed slot
        // and nothing is dispatched.
        val task = takeNextTask() ?: return
        dispatcher.v0(this, DrainWorker(task))
    }

    fun takeNextTask(): Runnable? {
        while (true) {
            val removeFirstOrNull = queue.d()
            if (removeFirstOrNull != null) {
                return removeFirstOrNull
            }
            synchronized(workerAllocationLock) {
                // The slot is given back before the queue size is checked. A task added at the
                // same time is then either seen here or finds a free slot in v0.
                runningWorkersUpdater.decrementAndGet(this)
                if (queue.c() == 0) {
                    return null
                }
                runningWorkersUpdater.incrementAndGet(this)
            }
        }
    }

    inner class DrainWorker(@JvmField var currentTask: Runnable) : Runnable {

        override fun run() {
            var fairnessCounter = 0
            while (true) {
                try {
                    currentTask.run()
                } catch (e: Throwable) {
                    // A failing task goes to jf.v_2.a and the worker moves on to the next task.
                    jf.v_2.a(ue.g_2.w, e)
                }
                currentTask = takeNextTask() ?: return
                // After a batch of tasks, hand the worker back to the dispatcher so other work can run.
                if (++fairnessCounter >= 16) {
                    // The worker yields only when w0() is true. The counter is not reset, so past
                    // 16 tasks it rechecks after every task.
                    if (dispatcher.w0()) {
                        // The same worker is re-dispatched and keeps its slot, so runningWorkers
                        // is unchanged.
                        dispatcher.v0(this@LimitedParallelDispatcher, this)
                        return
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val runningWorkersUpdater: AtomicIntegerFieldUpdater<LimitedParallelDispatcher> = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelDispatcher::class.java, "runningWorkers")
    }
}
