/*
 * Makes isDispatchNeeded report false for this context and for every subclass, since the override
 * is final.
 */
package app.coroutines

open class NeverDispatchContext : DispatchContextBase() {

    final override fun isDispatchNeeded(): Boolean = false
}
