/*
 * Wraps one Long holding two Float bit patterns, a high word and a low word, without boxing.
 * toString prints a decoded prefix, then the raw number, then a closing parenthesis.
 */
package app.ui

@JvmInline
value class InlineLong2(val value: Long) {
    fun toFloatHigh(): Float = Float.fromBits((value shr 32).toInt())

    /**
     * Only the low 32 bits reach toInt, and they are then read as float bits.
     */
    fun toFloatLow(): Float = Float.fromBits(value.and(0x00000000FFFFFFFFL).toInt())

    override fun toString(): String = buildString {
        val seed = (SaltSeed.value() xor 0xffffc348.toInt()).toShort()
        // Decodes the prefix literal code point by code point.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val cp = reader.nextCodePoint()
            val codec = CharCodec.of(cp)
            val decoded = codec.decode(cp)
            // The table index wraps modulo the table size, so a prefix of any length stays in
            // range.
            val mix = (StringCrypt.table[count % StringCrypt.table.size].toInt() xor (seed + seed + count)) + decoded
            codePoints[count] = codec.encode(mix)
            count++
        }
        append(String(codePoints, 0, count))
        append(value)
        append(')')
    }
}
