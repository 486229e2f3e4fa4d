/*
 * Contract for BinaryHeap elements: each node tracks its array index and its owning queue.
 */
package app.coroutines

import runtime.Scheduler

interface HeapNode {
    fun getIndex(): Int
    fun getHeap(): BinaryHeap<*>?
    fun setOwner(s: Scheduler.TaskQueue?)
    fun setIndex(i: Int)
}
