/*
 * Base activity that passes each intent it receives, at creation or later, to l0_2.a and then
 * finishes at once. Both overrides are final, so subclasses cannot change this.
 */
package com.onesignal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

abstract class NotificationOpenActivity : Activity() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        l0_2.a(this, intent)
        finish()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        l0_2.a(this, intent)
        finish()
    }
}
