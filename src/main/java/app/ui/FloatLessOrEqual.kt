package app.ui

internal class FloatLessOrEqual : LongReducer {
    // When both halves of a are at most those of b the result is 1 for both halves,
    // otherwise the ratio of a to b is used for both halves.
    override fun reduce(a: Long, b: Long): Long {
        if (Float.fromBits((a shr 32).toInt()) <= Float.fromBits((b shr 32).toInt()) &&
            Float.fromBits((a and 0xffffffffL).toInt()) <= Float.fromBits((b and 0xffffffffL).toInt())
        ) {
            return PackedFloatPair.of((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL))
        }
        val ratio = PackedFloats.ratio(a, b)
        return PackedFloatPair.of((ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 0xffffffffL))
    }
}
