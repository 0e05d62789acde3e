package app.ui

/** Packs the converted coordinates into the high and low 32 bits of one value. */
val packFloatPair = {
        packed: Float2 ->
        val first = FloatDp.of(packed.x)
        val second = FloatDp.of(packed.y)
        PackedFloatPair((first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL))
    }
