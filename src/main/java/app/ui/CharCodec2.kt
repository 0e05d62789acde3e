/*
 * Three internal helpers route through one dispatch. It picks a case from variant modulo a
 * SlotStore-derived value: a code point becomes a Char, a Char becomes its code, or the argument
 * is only cast. Variants that match no case return null.
 */
package app.ui

private fun dispatch(
    variant: Int,
    vararg args: Any?,
): Any? {
    when (variant % (SlotStore.getSlot() xor 0x866613cd.toInt())) {
        1 -> {
            val codePoint = args[0] as Int
            // Only 0 to 65535 converts, so 65 gives 'A' and 0x1F600 throws.
            if (codePoint in Character.MIN_VALUE.code..Character.MAX_VALUE.code) {
                return codePoint.toChar()
            }
            val seedA = RandomSource2.nextInt()
            // The expression equals seedA xor 0x4919; keyB below is likewise seedB xor 3376.
            val keyA = ((seedA or 0x4919) and (seedA.inv() or 18713.inv())).toShort()
            val seedB = RandomSource2.nextInt()
            val keyB = ((3376.inv() and seedB) or (seedB.inv() and 0xd30)).toShort()
            val chars = kotlin.IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val codec = CharDecoder.select(cp)
                val offset = codec.offsetOf(cp)
                val mixed = index * keyB
                // The operands combine as mixed xor keyA, then the offset is added.
                chars[index] = codec.decode(((mixed or keyA.toInt()) and (mixed.inv() or keyA.toInt().inv())) + offset)
                // This equals index + 1: for index 2 it gives 0 + 3 = 3.
                index = (index and 1) + (index or 1)
            }
            throw IllegalArgumentException(StringHelper.fix(String(chars, 0, index), codePoint))
        }

        2 -> {
            return (args[0] as Char).code
        }

        3 -> {
            args[0] as Char
            // Case 3 only checks the type; a non-Char argument throws ClassCastException.
            return null
        }
    }
    return null
}

internal fun consumeChar(ch: Char) {
    dispatch(112934, ch)
}

/**
 * A null result from dispatch makes this cast throw.
 */
internal fun getInt(ch: Char): Int = dispatch(119576, ch) as Int

internal fun toChar(codePoint: Int): Char = dispatch(252435, codePoint) as Char
