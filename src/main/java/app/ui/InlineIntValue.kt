/*
 * Wraps an Int without boxing and gives it a text form. 0 and 1 each map to their own derived
 * name, and every other value shares a third, all built each time toString is called.
 */
package app.ui

@JvmInline
value class InlineIntValue(val value: Int) {
    companion object {
        val EMPTY = InlineIntValue(0)
        val FALLBACK = InlineIntValue(1)
    }

    /**
     * Comparing value-class instances compares the wrapped Int, so any InlineIntValue(0) matches
     * EMPTY.
     */
    override fun toString(): String = when {
        this == EMPTY -> SingleKeyText.decode("", (ShiftSeed.value() xor 0x4c91).toShort())
        this == FALLBACK -> DoubleKeyText.decode(
            "",
            (KeySeed.value() xor 0xfffffef3.toInt()).toShort(),
            (KeySeed.value() xor 0xffffa3b0.toInt()).toShort()
        )
        else -> {
            // Both offsets come from MaskSeed, and the amount subtracted grows by one with each
            // code point.
            val s = (MaskSeed.value() xor 0xffff87dd.toInt()).toShort()
            val s1 = (MaskSeed.value() xor 0xffff99fb.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val table = CharTable.forCodePoint(cp)
                codes[n] = table.fromIndex(table.toIndex(cp) - (s + n) - s1)
                n++
            }
            String(codes, 0, n)
        }
    }
}
