/*
 * Int-backed bit set of side flags: plus merges with bitwise OR, and intersects tests for any
 * shared bit. toString wraps a prefix and ')' around valueToString. valueToString checks six fixed
 * masks in order and joins the label of each fully present mask with '+'.
 */
package app.ui

@Suppress("unused")
@JvmInline
internal value class SideFlags(val value: Int) {

    /**
     * OR makes merging idempotent and order-free: flagBit8 + flagBit1 and flagBit1 + flagBit8 both
     * give 9.
     */
    operator fun plus(sides: SideFlags): SideFlags = SideFlags(value or sides.value)

    /**
     * True when at least one bit is shared: SideFlags(9) intersects flagBit1, but not flag4And2,
     * because 9 and 6 is 0.
     */
    fun intersects(sides: SideFlags): Boolean = (value and sides.value) != 0

    override fun toString(): String =
        "${KeyedDecoder.decode("", (FormatSeed.seed xor 0x703e).toShort())}${valueToString()})"

    /**
     * Each test needs every bit of its mask, so value 9 matches flag8And1 but not flag8And2, since
     * 9 and 10 is 8. Value 15 matches all four two-bit masks, and 0 matches none, returning an
     * empty string.
     */
    fun valueToString(): String {
        val builder = StringBuilder()
        if ((value and flag8And1.value) == flag8And1.value) {
            builder.appendSeparator(FlagNameDecoder.decode("", (FlagSeed.seed xor 0xffffd1d7.toInt()).toShort()))
        }
        if ((value and flag8And2.value) == flag8And2.value) {
            val shift = (MaskSeed.seed xor 0x2e8b).toShort()
            // Decodes the label with the shared key
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                codes[count] = mapper.fromValue(
                    mapper.toValue(codePoint)
                            - (KeyedDecoder.key[count % KeyedDecoder.key.size] xor (shift + count))
                )
                count++
            }
            builder.appendSeparator(String(codes, 0, count))
        }
        // flagBit16 and flagBit32 are single-bit masks, so either bit alone is enough to produce
        // its label.
        if ((value and flagBit16.value) == flagBit16.value) {
            val shift = (TraceSeed.seed xor 0xffffac7f.toInt()).toShort()
            val offset = (TraceSeed.seed xor 0xffffd4ba.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                codes[count] = mapper.fromValue(shift + count + mapper.toValue(codePoint) - offset)
                count++
            }
            builder.appendSeparator(String(codes, 0, count))
        }
        if ((value and flag4And2.value) == flag4And2.value) {
            builder.appendSeparator(
                ShiftDecoder.decode(
                    "",
                    (MaskSeed.seed xor 0x76aa).toShort(),
                    (MaskSeed.seed xor 0x2029).toShort()
                )
            )
        }
        if ((value and flag4And1.value) == flag4And1.value) {
            val shift = (TraceSeed.seed xor 0xffff87d1.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (shift + shift + count))
                count++
            }
            builder.appendSeparator(String(codes, 0, count))
        }
        if ((value and flagBit32.value) == flagBit32.value) {
            builder.appendSeparator(OffsetDecoder.decode("", (FormatSeed.seed xor 0x869).toShort()))
        }
        return builder.toString()
    }

    companion object {

        val flagBit8 = SideFlags(8)

        val flagBit4 = SideFlags(4)

        val flagBit2 = SideFlags(2)

        val flagBit1 = SideFlags(1)

        /**
         * Two-bit masks built with plus: this one is 9, flag4And2 is 6, flag8And2 is 10 and
         * flag4And1 is 5.
         */
        val flag8And1 = flagBit8 + flagBit1

        val flag4And2 = flagBit4 + flagBit2

        val flagBit16 = SideFlags(16)

        val flagBit32 = SideFlags(32)

        val flag8And2 = flagBit8 + flagBit2

        val flag4And1 = flagBit4 + flagBit1

        /**
         * Combines 10 and 5 into 15, the low four bits.
         */
        val flagBits1To8 = flag8And2 + flag4And1

        /**
         * 16 or 32 gives 48.
         */
        val flagBits16And32 = flagBit16 + flagBit32

        /**
         * Adds '+' only before the second and later labels, so the first label gets no leading
         * separator.
         */
        fun StringBuilder.appendSeparator(string: String) {
            if (isNotEmpty()) {
                append('+')
            }
            append(string)
        }
    }
}
