/*
 * Wraps an Int as a mode with three named values, 0, 1 and 2. toString gives each named value its
 * own text from the decoder helpers. Any other value gets a prefix followed by the number and a
 * closing parenthesis.
 */
package app.ui

@JvmInline
value class Mode6(
    val value: Int
) {
    companion object {
        val Zero = Mode6(0)
        val One = Mode6(1)
        val Two = Mode6(2)
    }

    override fun toString(): String = when (this) {
        Zero -> StringDecoder.decodePair(
            "",
            (SeedKeys.current() xor 0x563e).toShort(),
            (SeedKeys.current() xor 0x8ec).toShort()
        )
        One -> TextDecoder.decode("", (SaltKeys.current() xor 0xffff988f.toInt()).toShort())
        Two -> {
            val key = (SaltKeys.current() xor 0xffffc6ec.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val shift = GlyphShift.forCode(ch)
                codes[count] = shift.fromCode(shift.toCode(ch) - (key.toInt() xor count))
                count++
            }
            String(codes, 0, count)
        }
        else -> "${StringDecoder.decodeSingle("", (SeedKeys.current() xor 0x2c18).toShort())}$value)"
    }
}
