/*
 * Immutable set of four Float insets whose toString interleaves computed text pieces with top,
 * start, bottom and end, and closes with ')'. Each piece comes from a loop that reads code points,
 * turns each into a code through CharMapper, and shifts it by an amount from a key value and the
 * position index. The mapper then turns the shifted code back into a code point.
 */
package app.ui

internal data class Insets4(
    val top: Float,
    val start: Float,
    val bottom: Float,
    val end: Float,
) : AbstractFlags(false, true, 1, null) {

    override fun toString(): String {
        // The two shorts from KeyMask set the per-position shift for the first piece.
        val s = (KeyMask.value() xor 0xffff819f.toInt()).toShort()
        val s1 = (KeyMask.value() xor 0xffff882c.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // At position i the code is lowered by (i * s1) xor s; for example, at i = 2 it is
            // lowered by (2 * s1) xor s.
            codes[i] = mapper.fromCode(mapper.toCode(codePoint) - ((i * s1) xor s.toInt()))
            i++
        }
        val prefix = String(codes, 0, i)
        val builder = StringBuilder(prefix).append(top)
        val s3 = (KeyOffset.value() xor 0xffff8b60.toInt()).toShort()
        val s4 = (KeyOffset.value() xor 0xffffa769.toInt()).toShort()
        val codes1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var i1 = 0
        while (reader1.hasMore()) {
            val codePoint = reader1.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Here the shift is s4 - (s3 + i1), so it drops by one with each position.
            codes1[i1] = mapper.fromCode(mapper.toCode(codePoint) - (s3 + i1) + s4)
            i1++
        }
        val builder1 = builder.append(String(codes1, 0, i1)).append(start)
        val s5 = (KeySeed.value() xor 0x5efa).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var i2 = 0
        while (reader2.hasMore()) {
            val codePoint = reader2.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // The shift grows by one per position from s5.
            codes2[i2] = mapper.fromCode(mapper.toCode(codePoint) - (s5 + i2))
            i2++
        }
        val builder2 = builder1.append(String(codes2, 0, i2)).append(bottom)
        val s6 = (KeySeed.value() xor 0x377).toShort()
        val codes3 = IntArray("".length)
        val reader3 = CodePointReader("")
        var i3 = 0
        while (reader3.hasMore()) {
            val codePoint = reader3.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // This piece adds s6 xor i3 to each code instead of subtracting.
            codes3[i3] = mapper.fromCode((s6.toInt() xor i3) + mapper.toCode(codePoint))
            i3++
        }
        // appendClosing adds end and then ')' to the built text.
        return StringBuilders.appendClosing(builder2.append(String(codes3, 0, i3)), end, ')')
    }
}
