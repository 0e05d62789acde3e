package app.ui

/**
 * Point (x, y) packed inside a Long.
 * X in the 32 high bits, Y in the 32 low bits.
 */
@JvmInline
value class PackedPoint(val packedValue: Long) {

    /**
     * Returns the x component, stored in the high 32 bits.
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Returns the y component, stored in the low 32 bits.
     */
    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Returns the x component.
     */
    inline operator fun component1(): Float = x

    /**
     * Returns the y component.
     */
    inline operator fun component2(): Float = y

    /**
     * Returns the packed value of a point with [x] and [y], each defaulting to this point's component.
     */
    fun pack(x: Float = this.x, y: Float = this.y): Long {
        return FloatPacking.pack(x, y)
    }

    override fun toString(): String {
        // Rebuild the encoded prefix, then append the packed value
        val seed = (StringSeed.value() xor 0xffffc682.toInt()).toShort()
        val step = (StringSeed.value() xor 0xffff80b1.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codes[count] = codec.encode(
                codec.decode(codePoint) -
                    (KeyedDecoder.keys[count % KeyedDecoder.keys.size] xor (count * step + seed))
            )
            count++
        }
        val prefix = String(codes, 0, count)
        return StringBuilder(prefix).append(packedValue).append(')').toString()
    }

    companion object {
        /**
         * Packed value of the point at (0.5, 0.5).
         */
        val Center: Long = FloatPacking.pack(0.5f, 0.5f)
    }
}
