/*
 * Holds one compile-time constant, LEVEL_INFO, set to 1.
 */
package com.onesignal

class OSConstants {
    companion object {
        const val LEVEL_INFO = 1
    }
}
