/*
 * One-shot pre-draw callback that waits until the view can report a size, then unregisters itself
 * and resumes the suspended coroutine with that size.
 */
package sizing

import android.view.View
import android.view.ViewTreeObserver

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

import viewsize.getSize

internal class PreDrawListener(
    private val view: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val v = view
        val size = getSize(v)
            ?: return true
        // The captured observer may no longer be alive, so in that case the listener is removed
        // from the view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            v.view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // The flag keeps the continuation from being resumed a second time, which would throw
        // IllegalStateException.
        if (!resumed) {
            resumed = true
            continuation.resume(size)
        }
        return true
    }

}
