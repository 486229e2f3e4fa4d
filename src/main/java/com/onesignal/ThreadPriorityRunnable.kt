/*
 * Open Runnable whose run sets the priority of the thread that executes it to Thread.MAX_PRIORITY.
 */
package com.onesignal

open class ThreadPriorityRunnable : Runnable {

    override fun run() {
        Thread.currentThread().priority = Thread.MAX_PRIORITY
    }
}
