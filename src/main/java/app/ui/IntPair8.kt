/*
 * Stores a key and a state in one Long and renders the pair as text. pack builds the raw value,
 * highPart and lowPart split it back, and toString assembles a decoded prefix, the high part, a
 * decoded separator, the low part and a closing parenthesis.
 */
package app.ui

// Packs two ints into a single Long: high 32 bits = key, low 32 bits = state.
@JvmInline
internal value class IntPair8(val packed: Long) {
    companion object {
        /**
         * The state is masked to 32 bits so that a negative state cannot sign-extend over the key;
         * pack(1, -1) gives 0x1FFFFFFFF, whose highPart is 1 and whose lowPart is -1.
         */
        fun pack(key: Int, state: Int): Long =
            (key.toLong() shl 32) or (state.toLong() and 0xFFFFFFFFL)

        /**
         * The arithmetic shift keeps the key's sign, while lowPart keeps only the lower 32 bits.
         */
        fun highPart(raw: Long): Int = (raw shr 32).toInt()
        fun lowPart(raw: Long): Int = raw.toInt()

        fun format(packed: Long): String {
            // Decode the literal that precedes the high part.
            val shift = (RandomSource2.tag() xor 0x4c03).toShort()
            val offset = (RandomSource2.tag() xor 0x2d24).toShort()
            // The array is sized by the string's char count, which is never less than the number
            // of code points the cursor yields.
            val prefixCodes = IntArray("\u000c".length)
            val prefixCursor = CodePointCursor("\u000c")
            var i = 0
            while (prefixCursor.hasNext()) {
                val code = prefixCursor.next()
                val codec = CharCodec.of(code)
                // Each code point is shifted back by shift plus its index and then forward by
                // offset before it is re-encoded, so the shift changes from one position to the
                // next.
                prefixCodes[i] = codec.encode(codec.decode(code) - (shift + i) + offset)
                i++
            }
            val prefix = String(prefixCodes, 0, i)
            val builder = StringBuilder(prefix).append(highPart(packed))
            // Decode the literal placed between the high and the low part.
            val separatorShift = (SeededRandom.tag() xor 0xffff9c4a.toInt()).toShort()
            val separatorCodes = IntArray("".length)
            val separatorCursor = CodePointCursor("")
            var j = 0
            while (separatorCursor.hasNext()) {
                val code = separatorCursor.next()
                val codec = CharCodec.of(code)
                separatorCodes[j] = codec.encode(codec.decode(code) - (separatorShift + j))
                j++
            }
            return builder.append(String(separatorCodes, 0, j)).append(lowPart(packed)).append(')').toString()
        }
    }

    /**
     * These accessors go through the companion helpers, so an instance and a raw Long are split
     * the same way.
     */
    val high: Int get() = highPart(packed)
    val low: Int get() = lowPart(packed)

    override fun toString(): String = format(packed)
}
