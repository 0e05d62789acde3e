/*
 * Builds a BlurEffect from x and y packed into one Long, and a RadiusEffect from x, y and an edge
 * flag.
 */
package app.ui

fun of(x: Float, y: Float): BlurEffect {
    val high = x.toRawBits().toLong()
    val low = y.toRawBits().toLong() and 0xffffffffL
    return BlurEffect(null, Offset.pack(high shl 32 or low))
}

fun create(x: Float, y: Float, block: Int = EdgeMode.ZERO_FLAG): RadiusEffect {
    return RadiusEffect(null, x, y, block)
}
