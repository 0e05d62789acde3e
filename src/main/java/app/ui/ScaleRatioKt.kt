/*
 * Computes the scale factor that takes a source size to a destination size, one axis at a time, as
 * destination divided by source. cover takes the larger axis ratio, so the image fills the
 * destination. contain takes the smaller one, so the image fits inside it. For a source of 100×50
 * and a destination of 200×200, the ratios are 2 and 4, so cover gives 4 and contain gives 2.
 */
package app.ui

import kotlin.math.max
import kotlin.math.min

// Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits.

fun verticalRatio(size: Long, dstSize: Long): Float {
    // The low 32 bits are float bits, so they are read with fromBits, not as an integer. A zero
    // source height gives Infinity, or NaN if the destination height is also zero.
    return Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
}

fun coverRatio(size: Long, dstSize: Long): Float {
    // The shift keeps the width bits, and toInt drops the sign-extended upper half.
    val widthRatio = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
    val verticalRatio = Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
    return max(widthRatio, verticalRatio)
}

fun horizontalRatio(size: Long, dstSize: Long): Float {
    return Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
}

fun containRatio(size: Long, dstSize: Long): Float {
    val widthRatio = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
    val heightRatio = Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
    return min(widthRatio, heightRatio)
}

/**
 * The same result as coverRatio.
 */
fun scaleToCover(size: Long, dstSize: Long): Float {
    return coverRatio(size, dstSize)
}

/**
 * The same result as containRatio.
 */
fun scaleToContain(size: Long, dstSize: Long): Float {
    return containRatio(size, dstSize)
}
