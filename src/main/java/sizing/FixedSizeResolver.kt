/*
 * Size resolver that returns the Size given at construction; equality and hashing follow that
 * size.
 */
package sizing

internal class FixedSizeResolver(val size: Size) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?) = 
        this === other || other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()

}
