/*
 * Wraps the given coroutineContext as a jf.w_2, returning it from i and showing it in toString.
 */
package app.coroutines

class ContextScope(val coroutineContext: ue.f) : jf.w_2 {

    override fun i(): ue.f = coroutineContext

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
