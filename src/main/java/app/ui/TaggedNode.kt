/*
 * Formats a node's tag, value, rect and context into one string, with separator texts produced at
 * run time from key-derived numbers.
 */
package app.ui

class TaggedNode(
    val tag: Item4,
    val value: Int,
    val rect: Rect3,
    val context: Context3,
) {
    override fun toString(): String {
        val builder = StringBuilder(
            StringDecoderC2.decodeText("", (PrefixKey.value() xor 0x1df1).toShort())
        ).append(tag)
        val s = (MethodKey.value() xor 0xffff9aed.toInt()).toShort()
        val s1 = (MethodKey.value() xor 0xffffc9b2.toInt()).toShort()
        // The array has one slot per char of the input, which is enough because a string never has
        // more code points than chars.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = CharCodec.of(cp)
            // Each code point value is lowered by (i * s1) xor s, so position 0 is lowered by s
            // alone and later positions by an amount that shifts with i.
            codes[i] = codec.toCodePoint(codec.toValue(cp) - ((i * s1) xor s.toInt()))
            i++
        }
        val builder1 = builder.append(String(codes, 0, i)).append(value)
            .append(
                LabelDecoder.decode(
                    "",
                    (ParamKey.value() xor 0xffffc436.toInt()).toShort(),
                    (ParamKey.value() xor 0xffffe919.toInt()).toShort()
                )
            ).append(rect)
        val s2 = (SuffixKey.value() xor 0xffff935d.toInt()).toShort()
        val codes1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var j = 0
        while (reader1.hasNext()) {
            val cp = reader1.next()
            val codec = CharCodec.of(cp)
            // Here the offset grows by one per position: s2, then s2 + 1, and so on.
            codes1[j] = codec.toCodePoint(codec.toValue(cp) - (s2 + j))
            j++
        }
        return builder1.append(String(codes1, 0, j)).append(context).append(')').toString()
    }
}
