package com.onesignal

/**
 * Wrapper Class that implement Runnable interface as Function
 */
class RunnableLambda(val runnable: Runnable) : () -> Unit {
    /**
     * This lets a Runnable be passed where () -> Unit is expected; exceptions from run propagate
     * unchanged.
     */
    override fun invoke() {
        runnable.run() // Invoke the run method
    }
}
