package app.ui

/**
 * A 2D float vector where [x] is packed into the upper 32 bits and [y] into the lower 32 bits of a
 * [Long].
 */
@JvmInline
value class PackedOffset(
    /**
     * The actual [Long] value that represents both the x and y components of the offset.
     */
    val packedValue: Long
) {

    /**
     * Creates an offset from its [x] and [y] components.
     */
    constructor(x: Float, y: Float) : this(
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    )

    constructor(source: Vector2) : this(source.x, source.y)

    /**
     * The horizontal component of the offset.
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The vertical component of the offset.
     */
    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String {
        val shift = (MaskSource.value() xor 0xffffd1a3.toInt()).toShort()
        val offset = (MaskSource.value() xor 0xffffa333.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            chars[count] = codec.encode(codec.decode(code) - (shift + count) - offset)
            count++
        }
        val prefix = String(chars, 0, count)
        return StringBuilder(prefix).append(x)
            .append(CredentialService.decryptCandidate("", (ShiftSource.value() xor 0x3906).toShort()))
            .append(y).append(')').toString()
    }

    companion object {

        /**
         * Represents an unspecified [PackedOffset] value.
         */
        val Unspecified: PackedOffset = PackedOffset(Float.NaN, Float.NaN)
    }
}
