/*
 * Pairs a Long key with an optional Payload. Keys are compared through Color2.equalsCore and
 * values with ==, and toString renders both.
 */
package app.ui

class KeyedValue(
    val key: Long =  Color2.Unspecified,
    val value: Payload? = null
) {
    override fun equals(other: Any?): Boolean {
        // Two null values count as equal, and any non-KeyedValue gives false.
        return other === this || other is KeyedValue
                && Color2.equalsCore(key, other.key)
                && value == other.value
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value gives 0, so a null value contributes only
        // Color2.blueOf(key) * 31.
        return Color2.blueOf(key) * 31 + value.hashCode()
    }

    override fun toString(): String =
        buildString {
            // Decodes an obfuscated text piece code point by code point.
            val shift = (CipherSeed.value() xor 0xffff9037.toInt()).toShort().toInt()
            // The array is sized to the source's char count, which bounds count because each code
            // point takes at least one char.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each code point is moved by twice the shift plus its index before CharCodec maps
                // it back.
                codes[count] = codec.charOf(shift + shift + count + codec.codeOf(codePoint))
                count++
            }
            append(String(codes, 0, count))
            // The key is written through seedAppend with a separator built by StringDecoder4. The
            // value follows, then a closing parenthesis.
            key.seedAppend(this, StringDecoder4.decodeString("",
                (Seeds.seed4() xor 0x4589).toShort(), (Seeds.seed4() xor 0x296e).toShort()))
            append(value)
            append(')')
        }
}
