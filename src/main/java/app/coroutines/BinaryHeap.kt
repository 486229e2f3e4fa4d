/*
 * Array-backed binary min-heap of scheduled tasks, where each node keeps its own array index so it
 * can be removed from the middle. add grows the array, appends the node and sifts it up. removeAt
 * fills the hole with the last node and sifts that node up or down. The size is a volatile int
 * changed through an AtomicIntegerFieldUpdater, so size() needs no lock; peek and remove lock on
 * the heap, while add, removeAt and siftUp take no lock themselves.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import runtime.Scheduler

open class BinaryHeap<T> where T : HeapNode, T : Comparable<T> {

    var items: Array<T?>? = null

    @Volatile
    private var _size = 0

    fun add(task: Scheduler.ScheduledTask) {
        // Casting this to Scheduler.TaskQueue means add works only on heaps that are that
        // subclass; any other heap throws ClassCastException.
        task.setOwner(this as Scheduler.TaskQueue)
        // Storage is created lazily with 4 slots and doubles when full; for example, the fifth
        // task grows it from 4 to 8.
        items = items ?: arrayOfNulls<HeapNode>(4) as Array<T?>
        if (size() >= items!!.size)
            items = items!!.copyOf(size() * 2)
        val index = size()
        // The size goes up first so the new task lands at the old size, which is the first free
        // slot.
        SIZE_UPDATER[this] = index + 1
        items!![index] = task as T
        task.setIndex(index)
        siftUp(index)
    }

    fun size(): Int = SIZE_UPDATER[this]
    fun peek(): T? = synchronized(this) { items?.get(0) }

    fun remove(node: HeapNode) {
        synchronized(this) {
            if (node.getHeap() != null) removeAt(node.getIndex())
        }
    }

    fun removeAt(index: Int): T? {
        var index = index
        val items = items!!
        // After the decrement, size() is the index of the last node, and that node is swapped into
        // the removed slot.
        SIZE_UPDATER[this] = size() - 1
        if (index < size()) {
            swap(index, size())
            // top node or parent is not greater - no sift up is needed
            if (index > 0 && items[index]!!.compareTo(items[(index - 1) / 2]!!) < 0) {
                swap(index, (index - 1) / 2)
                siftUp((index - 1) / 2)
            } else /*sift down*/ {
                while (true) {
                    var child = 2 * index + 1
                    if (child >= size()) break
                    if (child + 1 < size() && items[child + 1]!!
                            .compareTo(items[child]!!) < 0
                    ) ++child
                    if (items[index]!!.compareTo(items[child]!!) > 0) {
                        swap(index, child)
                        index = child
                    } else break
                }
            }
        }
        // The removed node now sits in the old last slot. Its owner and index are reset to null
        // and -1, and the slot is cleared so the array keeps no reference to it.
        val result = items[size()]!!
        result.setOwner(null)
        result.setIndex(-1)
        items[size()] = null
        return result
    }

    fun siftUp(index: Int) {
        var index = index
        val items = items!!
        // The parent of index i is (i-1)/2; for example, index 5 compares with 2, then 2 with 0.
        while (index > 0 && items[(index - 1) / 2]!!.compareTo(items[index]!!) > 0) {
            swap(index, (index - 1) / 2)
            index = (index - 1) / 2
        }
    }

    fun swap(i: Int, j: Int) {
        // After the swap, both nodes get their new indices so that getIndex always matches their
        // array slot.
        items!![i] = items!![j].also { items!![j] = items!![i] }
        items!![i]!!.setIndex(i)
        items!![j]!!.setIndex(j)
    }

    companion object {
        /**
         * The updater is bound to _size by its property name, so the field must stay a volatile
         * Int.
         */
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, BinaryHeap<*>::_size.name)
    }
}
