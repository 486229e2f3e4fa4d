/*
 * Parallel fixed-length arrays of values and continuation slots, tied to one coroutine context,
 * with a mutable count.
 */
package app.coroutines

import runtime.ContinuationSlot
import kotlin.coroutines.CoroutineContext

class SlotBuffer(val context: CoroutineContext, size: Int) {

    val values: Array<Any?> = arrayOfNulls(size)
    val callbacks: Array<ContinuationSlot<Any?>?> = arrayOfNulls(size)
    var count = 0

}
