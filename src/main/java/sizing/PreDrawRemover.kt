/*
 * Cancellation handler that detaches the PreDrawListener when the waiting coroutine is cancelled.
 * It uses the view's current observer if the captured one is no longer alive. The throwable is
 * ignored.
 */
package sizing

import android.view.View
import android.view.ViewTreeObserver

internal class PreDrawRemover(
    private val viewRef: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener
) : (Throwable?) -> Unit {

    override fun invoke(s: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            viewRef.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

}
