/*
 * Singleton Runnable that sets OSFocusHandler.b to true, then passes a message string to i3_2.b.
 */
package com.onesignal

object FocusStopRunnable : Runnable {
    override fun run() {
        OSFocusHandler.b = true
        i3_2.b(6, "OSFocusHandler setting stop state: true", null)
    }
}
