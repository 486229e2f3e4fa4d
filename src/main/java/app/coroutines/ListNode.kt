/*
 * Unlinks nodes that report isRemoved from a doubly linked list. Backward links are updated with
 * compare-and-set through the shared field updaters. unlink finds the nearest live predecessor and
 * successor, joins them, and starts again if either end was removed in the meantime. A next value
 * equal to g3_2.F is read as no successor throughout.
 */
package app.coroutines

import com.onesignal.g3_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
abstract class ListNode<N : ListNode<N>>(prev: N?) {

    /**
     * Holds the following node, null, or g3_2.F; it is accessed through nextUpdater.
     */
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    abstract val isRemoved: Boolean

    // Links the nearest live neighbours of this node to each other; a closed marker in the next link counts as no node.
    fun unlink() {
        val nextVar = nextUpdater[this]
        // A node with no real successor is left as it is.
        if (nextVar == null || nextVar === g3_2.F) return
        outer@ while (true) {
            // prev ends as the nearest predecessor that is not removed, or null when there is
            // none.
            var prev = prevUpdater[this] as N?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater[prev] as N?
            }
            val nextRaw = nextUpdater[this]
            // g3_2.F becomes null before the non-null assertion.
            var next = ((if (nextRaw === g3_2.F) null else nextRaw) as N?)!!
            while (next.isRemoved) {
                val nextNextRaw = nextUpdater[next]
                // Stops at a removed node if it has no real successor, so next may itself be
                // removed.
                val nextNext = (if (nextNextRaw === g3_2.F) null else nextNextRaw) as N? ?: break
                next = nextNext
            }
            retry@ while (true) {
                val prevVar = prevUpdater[next]
                // A null backward link on next stays null; otherwise it is pointed at the live
                // predecessor found above.
                val prevReplacement = if (prevVar == null) null else prev
                while (true) {
                    val success = prevUpdater.compareAndSet(next, prevVar, prevReplacement)
                    if (success) {
                        break
                    }
                    // If the field still equals prevVar, the CAS is tried again. If it has
                    // changed, prevReplacement is worked out again from the new value.
                    if (prevUpdater[next] === prevVar) continue
                    continue@retry
                }
                // The forward link is written plainly, only after the backward link is in place.
                if (prev != null) nextUpdater[prev] = next
                // If next or prev became removed during the splice, the search restarts from
                // outer. A removed next with no real successor is accepted as it is.
                if (next.isRemoved) {
                    val nextNextVar = nextUpdater[next]
                    if (nextNextVar != null && nextNextVar !== g3_2.F) continue@outer
                }
                if (prev != null && prev.isRemoved) continue@outer
                return
            }
        }
    }

    companion object {
        @JvmStatic
        val nextUpdater: AtomicReferenceFieldUpdater<ListNode<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next")

        @JvmStatic
        val prevUpdater: AtomicReferenceFieldUpdater<ListNode<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev")
    }
}
