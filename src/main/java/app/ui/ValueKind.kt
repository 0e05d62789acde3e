/*
 * Maps the integers 0 to 6 to EnumMode constants and throws IllegalArgumentException for any other
 * value. The exception message is a key-shifted prefix followed by the value. values caches
 * EnumMode.values() once, and allValues returns that same array rather than a copy.
 */
package app.ui

@Metadata2
object ValueKind {
    @JvmField
    val values: Array<EnumMode> = EnumMode.values()

    @JvmStatic
    fun allValues(): Array<EnumMode> {
        return values
    }

    @JvmStatic
    fun of(value: Int): EnumMode {
        // For example, of(3) returns THREE, while of(7) or of(-1) throws.
        return when (value) {
            0 -> EnumMode.ZERO
            1 -> EnumMode.ONE
            2 -> EnumMode.TWO
            3 -> EnumMode.THREE
            4 -> EnumMode.FOUR
            5 -> EnumMode.FIVE
            6 -> EnumMode.SIX
            else -> {
                val base = (CharKey.value() xor 0xffff91e4.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val glyphs = GlyphMap.of(codePoint)
                    // Each code point is shifted by base plus its index and then mapped back
                    // through its GlyphMap.
                    codes[index] = glyphs.fromOffset(base + index + glyphs.toOffset(codePoint))
                    index++
                }
                val message = StringJoin.append(String(codes, 0, index), value)
                throw IllegalArgumentException(message)
            }
        }
    }

    @JvmStatic
    fun fromInt(value: Int): EnumMode {
        // A plain alias of of, with the same results and the same exceptions.
        return of(value)
    }
}
