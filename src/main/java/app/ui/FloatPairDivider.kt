package app.ui

/** Divides each packed float of [b] by the matching packed float of [a] and packs the two ratios. */
class FloatPairDivider : ScaleStrategy {
    override fun computeScale(a: Long, b: Long): Long {
        val rx = Float.fromBits((b shr 32).toInt()) / Float.fromBits((a shr 32).toInt())
        val ry = Float.fromBits((b and 0xFFFFFFFFL).toInt()) / Float.fromBits((a and 0xFFFFFFFFL).toInt())
        val bx = rx.toRawBits()
        val by = ry.toRawBits()
        return PackedScale.of((bx.toLong() shl 32) or (by.toLong() and 0xFFFFFFFFL))
    }
}
