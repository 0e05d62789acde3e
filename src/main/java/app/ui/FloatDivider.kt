/*
 * Divides two floats stored in the low 32 bits of Longs, next by target, and packs the quotient's
 * bits into both halves.
 */
package app.ui

class FloatDivider : LongReducer {
    override fun reduce(target: Long, next: Long): Long {
        val ratio = Float.fromBits((next and 0xffffffffL).toInt()) /
            Float.fromBits((target and 0xffffffffL).toInt())
        return PackedFloatPair.pack(
            (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 0xffffffffL)
        )
    }
}
