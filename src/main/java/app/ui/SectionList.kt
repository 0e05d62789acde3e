/*
 * Supplies a fixed sequence of seven StyledText pages: an italic page, a plain page, a bold page,
 * a bold page with a color, and three pages that carry RequestOptions annotations. Each string
 * value given to them comes from a decoder call or an inline loop. Each of these is keyed by a
 * seed() result xored with a constant and cut to Short. Each inline loop maps every value from the
 * cursor through CharCodec with an offset that depends on its index.
 */
package app.ui

// String values below are decoded at runtime from scrambled literals.
class SectionList : PageSource<StyledText> {
    /**
     * sequenceOf receives elements that are already built, so all decoder calls and loops run once
     * when SectionList is constructed, not when pages is iterated.
     */
    override val pages: Sequence<StyledText> = sequenceOf(
        StyledText(italic = true),
        StyledText(),
        StyledText(bold = true),
        StyledText(
            bold = true,
            color = StringDecoder.decode(
                "",
                (Seeds.seed() xor -4651).toShort(),
                (Seeds.seed() xor 0xffffa04d.toInt()).toShort(),
            ),
        ),
        StyledText(
            annotations = listOf(
                RequestOptions(
                    selected = false,
                    format = CoroutineScopeHolder2.scope.transform(),
                    url = run {
                        // toShort keeps only the low 16 bits of the seed xor constant,
                        // sign-extended; the sum key + index is then done in Int.
                        val key = (Seeds.seed() xor -7788).toShort()
                        // There is one slot per char of the source, and index counts the values
                        // actually written.
                        val codePoints = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CharCodec.of(codePoint)
                            // Subtracts key plus the position, so the same input value maps to a
                            // different result at each index.
                            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index))
                            index++
                        }
                        // Builds the string from the first index code points only; any unused
                        // slots are dropped.
                        String(codePoints, 0, index)
                    },
                    tag = run {
                        val key = (SaltSource.seed() xor 0xffffd0f3.toInt()).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CharCodec.of(codePoint)
                            // Here the offset is the key xored with the index, and it is added
                            // rather than subtracted.
                            codePoints[index] = codec.fromValue((key.toInt() xor index) + codec.toValue(codePoint))
                            index++
                        }
                        String(codePoints, 0, index)
                    },
                ),
            ),
        ),
        StyledText(
            annotations = listOf(
                RequestOptions(
                    start = ConfigConstants.primaryValue,
                    url = TextDecoder.decode("", (SaltSource.seed() xor -22426).toShort()),
                    tag = LabelDecoder.unscramble(
                        "",
                        (KeySource.seed() xor -23674).toShort(),
                        (KeySource.seed() xor -2045).toShort(),
                    ),
                    label = run {
                        // Two seed-derived values are used here: key is applied doubled, and step
                        // scales the index.
                        val key = (Seeds.seed() xor 0xffffb38f.toInt()).toShort()
                        val step = (Seeds.seed() xor -8427).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CharCodec.of(codePoint)
                            val value = codec.toValue(codePoint)
                            // Cycles through KeyTable.table by index; an empty table would make
                            // the modulo throw ArithmeticException as soon as one value is read.
                            val tableEntry = KeyTable.table[index % KeyTable.table.size]
                            codePoints[index] =
                                codec.fromValue((tableEntry.toInt() xor (key + key + index * step)) + value)
                            index++
                        }
                        String(codePoints, 0, index)
                    },
                ),
            ),
        ),
        StyledText(
            annotations = listOf(
                RequestOptions(
                    start = ConfigConstants.secondaryValue,
                    bold = true,
                    prefix = run {
                        // Same shape as the first url loop, but it subtracts twice the key plus
                        // the index.
                        val key = (SaltSource.seed() xor -19912).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CharCodec.of(codePoint)
                            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index))
                            index++
                        }
                        String(codePoints, 0, index)
                    },
                    url = NameDecoder.decode("", (SaltSource.seed() xor 0xffffb746.toInt()).toShort()),
                    tag = run {
                        // Adds twice the key plus the index to each value.
                        val key = (NonceSource.seed() xor 0x304b).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CharCodec.of(codePoint)
                            codePoints[index] = codec.fromValue(key + key + index + codec.toValue(codePoint))
                            index++
                        }
                        String(codePoints, 0, index)
                    },
                    caption = run {
                        // Adds the key, the index and a second seed-derived shift to each value.
                        val key = (MaskSource.seed() xor 9503).toShort()
                        val shift = (MaskSource.seed() xor 0xde3).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CharCodec.of(codePoint)
                            codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint) + shift)
                            index++
                        }
                        String(codePoints, 0, index)
                    },
                ),
                RequestOptions(
                    format = CoroutineScopeHolder2.scope.transform(),
                    url = null,
                    tag = LabelDecoder.decode("", (SaltSource.seed() xor -17048).toShort()),
                ),
                RequestOptions(
                    start = ConfigConstants.primaryValue,
                    url = TextDecoder.unscramble(
                        "",
                        (ShiftSource.seed() xor 0xffffd690.toInt()).toShort(),
                        (ShiftSource.seed() xor -15433).toShort(),
                    ),
                    tag = MessageDecoder.decode("", (ShiftSource.seed() xor 0xffffc5fd.toInt()).toShort()),
                    label = StringDecoder.unscramble(
                        "",
                        (ShiftSource.seed() xor -31277).toShort(),
                        (ShiftSource.seed() xor 0xffffeb0b.toInt()).toShort(),
                    ),
                ),
            ),
        ),
    )
}
