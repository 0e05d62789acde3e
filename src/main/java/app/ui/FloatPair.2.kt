package app.ui

fun lerpPacked(
    start: Long,
    stop: Long,
    fraction: Float
): Long {
    val x = MathUtils.lerp(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
    val y = MathUtils.lerp(Float.fromBits((start and 0xffffffffL).toInt()), Float.fromBits((stop and 0xffffffffL).toInt()), fraction)
    return floatPairOf(x, y)
}

/** Packs [x] into the high and [y] into the low 32 bits of a Long. */
@Suppress("NOTHING_TO_INLINE")
inline fun floatPairOf(x: Float, y: Float = x): Long {
    val xLong = x.toRawBits().toLong()
    val yLong = y.toRawBits().toLong() and 0xffffffffL
    return (xLong shl 32) or yLong
}
