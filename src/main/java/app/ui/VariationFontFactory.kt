/*
 * Builds a shape from the size's rectangle with every corner set to half the width, packed into
 * both 32-bit halves. A width of 100 gives 50f twice.
 */
package app.ui

object VariationFontFactory : TransformFactory {

    override fun transform(intSize: Long, layoutDirection: Direction2, density: Density): HostScope {
        val offset = intSize.width / 2f
        val shape = NativeFade(offset.toRawBits().toLong() shl 32 or (offset.toRawBits().toLong() and 0xffffffffL))
        return PageKey2(rectByCenter(intSize.toRect(), topLeft = shape, topRight = shape, bottomLeft = shape, bottomRight = shape))
    }
}
