/*
 * Settles one shared decision per node by compare-and-set on _consensus: the first proposed value
 * stored while the field still holds ac.q_2.K is the one every decide call returns afterwards.
 * Subclasses compute a candidate in proposeValue and receive the result in onDecided, which decide
 * calls in that order.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusNode<T> : ConsensusBase() {

    /**
     * Starts at ac.q_2.K, which decide reads as undecided; changed through consensusUpdater.
     */
    @Volatile
    private var _consensus: Any? = ac.q_2.K

    abstract fun onDecided(affected: T, consensus: Any?)

    abstract fun proposeValue(affected: Any?): r5.g_2

    override fun decide(affected: Any?): Any? {
        val updater = consensusUpdater
        var consensus = updater[this]
        if (consensus == ac.q_2.K) {
            // The proposal is built before the field is re-read, so a racing caller may win and
            // this proposal is then dropped.
            val proposed: r5.g_2 = proposeValue(affected)
            consensus = updater[this]
            if (consensus == ac.q_2.K) {
                var successSet = false
                do {
                    // A failed CAS is retried only while the field still reads ac.q_2.K; once
                    // another thread stores a value, that value is taken instead.
                    if (updater.compareAndSet(this, ac.q_2.K, proposed)) {
                        successSet = true
                        break
                    }
                } while (updater[this] == ac.q_2.K)
                consensus = if (successSet) proposed else updater[this]
            }
        }
        // Runs on every decide call, including calls that lost the race, always with the stored
        // value.
        @Suppress("UNCHECKED_CAST")
        onDecided(affected as T, consensus)
        return consensus
    }

    companion object {
        @JvmStatic
        val consensusUpdater: AtomicReferenceFieldUpdater<ConsensusNode<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode::class.java, Any::class.java, "_consensus")
    }
}
