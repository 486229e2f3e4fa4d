/*
 * Pair of width and height Dimensions; ORIGINAL sets both to Dimension.Original.
 */
package sizing

data class Size(
        val width: Dimension,
        val height: Dimension
) {
        companion object {
                val ORIGINAL = Size(Dimension.Original, Dimension.Original)
        }
}
