/*
 * Resolves a view's size at once when getSize can already report one. Otherwise it suspends until
 * a pre-draw pass supplies the size. The suspension registers a PreDrawListener on the view's
 * current ViewTreeObserver. It also registers a PreDrawRemover that unregisters the listener if
 * the coroutine is cancelled.
 */
package sizing

import android.view.View

import kotlinx.coroutines.suspendCancellableCoroutine

import viewsize.getSize

internal class ViewSizeResolverImpl<T : View>(
    override val view: T,
    override val isSubtractPadding: Boolean
) : ViewSizeResolver<T> {

    override suspend fun size(): Size = getSize(this) ?: suspendCancellableCoroutine { cont ->
        val tree = view.viewTreeObserver
        val preDrawListener = PreDrawListener(this, tree, cont)
        tree.addOnPreDrawListener(preDrawListener)
        cont.invokeOnCancellation(PreDrawRemover(this, tree, preDrawListener))
    }

    /**
     * Two resolvers are equal only when both the view and the padding flag match, and hashCode
     * combines the same two values.
     */
    override fun equals(other: Any?) =
        this === other ||other is ViewSizeResolverImpl<*> &&
        view == other.view &&
        isSubtractPadding == other.isSubtractPadding

    override fun hashCode() = view.hashCode() * 31 + isSubtractPadding.hashCode()

}
