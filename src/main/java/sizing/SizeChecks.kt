/*
 * Checks for Size.ORIGINAL using data-class equality on both dimensions.
 */
package sizing

internal object SizeChecks {
  fun isOriginalSize(size: Size): Boolean = size == Size.ORIGINAL
}
