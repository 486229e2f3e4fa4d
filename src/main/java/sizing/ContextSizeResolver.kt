/*
 * Resolves a square size from the display: the larger of width and height in pixels becomes both
 * dimensions. For example, 1080×2400 gives 2400×2400. Equality and hashing follow the wrapped
 * Context.
 */
package sizing

import android.content.Context

import kotlin.math.max

class ContextSizeResolver(val context: Context) : SizeResolver {

    override suspend fun size(): Size = context.resources.displayMetrics.run {
        val max = max(widthPixels, heightPixels)
        val dimension = Dimension.Pixels(max)
        Size(dimension, dimension)
    }

    override fun equals(other: Any?) = 
        this === other || other is ContextSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()

}
