/*
 * Holds six floats and renders them as text, each value after a label built at run time: four
 * labels come from decoder calls keyed by the key objects, and two come from inline loops that
 * shift each code point by a position-dependent amount.
 */
package app.ui

data class RelativeCurveTo(
    val first: Float,
    val second: Float,
    val third: Float,
    val fourth: Float,
    val fifth: Float,
    val sixth: Float,
) : AbstractFlags(true) {
    // The field labels are stored encoded and decoded each time.
    override fun toString(): String {
        val builder = StringBuilder(
            StringDecoder.decode("", (PrimaryKey.value() xor 0xffffeeab.toInt()).toShort())
        ).append(first)
        // Both values are cut to Short and then widened, so they sign-extend into -32768..32767.
        val key = (SecondaryKey.value() xor 0xfffff353.toInt()).toShort().toInt()
        val step = (SecondaryKey.value() xor 0xfffffc5a.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val mapper = CharMapper.of(codePoint)
            // Each code point moves down by (index * step) xor key in the mapper's code space;
            // with step 3 and key 5, index 2 subtracts 6 xor 5 = 3.
            codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (index * step xor key))
            index++
        }
        val builder2 = builder.append(String(codes, 0, index)).append(second)
            .append(
                DualKeyDecoder.decode(
                    "",
                    (SecondaryKey.value() xor 0xffff99c2.toInt()).toShort(),
                    (SecondaryKey.value() xor 0xffffc74b.toInt()).toShort()
                )
            ).append(third)
            .append(StringDecoder.decodeAlternate("", (SecondaryKey.value() xor 0xffffac4e.toInt()).toShort()))
            .append(fourth)
        val key2 = (TertiaryKey.value() xor 0xefa).toShort().toInt()
        val codes2 = IntArray("".length)
        val iterator2 = CodePointIterator("")
        var index2 = 0
        while (iterator2.hasNext()) {
            val codePoint = iterator2.next()
            val mapper = CharMapper.of(codePoint)
            // Unlike the first loop, this one adds key2 xor index2 with no step; with key2 4,
            // index 1 adds 5.
            codes2[index2] = mapper.fromCode((key2 xor index2) + mapper.toCode(codePoint))
            index2++
        }
        return StringBuilderHelper.finish(
            builder2.append(String(codes2, 0, index2)).append(fifth)
                .append(KeyedDecoder.decode("", (SharedKey.value() xor 0x4990).toShort())),
            sixth,
            ')'
        )
    }
}
