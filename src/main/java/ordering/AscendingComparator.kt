/*
 * Orders comparables by their natural order; reversing it yields DescendingComparator.
 */
package ordering

object AscendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>>  = DescendingComparator

}
