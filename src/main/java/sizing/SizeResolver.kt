/*
 * Contract for a suspending lookup of a target Size; for example, the view-based resolver suspends
 * until a size is available.
 */
package sizing

interface SizeResolver {

    suspend fun size(): Size

}
