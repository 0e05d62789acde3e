/*
 * CurveTo is a data class holding six Float coordinates (x1, y1, x2, y2, x3, y3) and passing true
 * to PathCommand. Its toString emits every coordinate in that order, each after a label text that
 * is rebuilt when the call runs, and ends with ')'. Some labels come from MaskedDecoder,
 * PairDecoder or ShiftDecoder. The rest come from inline loops that shift each code point by a key
 * made from a seed XOR a constant.
 */
package app.ui

data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) :
    PathCommand(true) {

    // The field labels are stored encoded and rebuilt on each call.
    override fun toString(): String {
        // The first label is built from a key taken from DispatchSeed, and x1 follows it.
        val builder = StringBuilder(MaskedDecoder.decode("", (DispatchSeed.seed() xor 0x65c3).toShort())).append(x1)
        val keyA = (LabelSeed.seed() xor 0x1dba).toShort()
        // The array is sized by UTF-16 length, and a string never has more code points than chars,
        // so count stays in bounds.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val shifter = GlyphShifter.forCodePoint(codePoint)
            // Each code point becomes a number through its own shifter, is lowered by keyA XOR its
            // position, then goes back through the same shifter.
            codes[count] = shifter.toCodePoint(shifter.fromCodePoint(codePoint) - (keyA.toInt() xor count))
            count++
        }
        val builder1 = builder.append(String(codes, 0, count)).append(y1)
        val keyB = (FieldSeed.seed() xor 0xffffe7d8.toInt()).toShort()
        val codes1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var count1 = 0
        while (reader1.hasNext()) {
            val codePoint = reader1.nextCodePoint()
            val shifter = GlyphShifter.forCodePoint(codePoint)
            // Here the shift is added, not subtracted: twice keyB plus the position.
            codes1[count1] = shifter.toCodePoint(keyB + keyB + count1 + shifter.fromCodePoint(codePoint))
            count1++
        }
        // PairDecoder takes two keys derived from the same PairSeed value with different
        // constants.
        val builder2 = builder1.append(String(codes1, 0, count1)).append(x2)
            .append(PairDecoder.decode("", (PairSeed.seed() xor 0xfffff1ba.toInt()).toShort(),
                (PairSeed.seed() xor 0xffff9a18.toInt()).toShort())).append(y2)
            .append(ShiftDecoder.decode("", (LabelSeed.seed() xor 0x1440).toShort())).append(x3)
        val keyC = (SeedGenerator.seed() xor 0xffffe647.toInt()).toShort()
        val keyD = (SeedGenerator.seed() xor 0xffffe4a3.toInt()).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.nextCodePoint()
            val shifter = GlyphShifter.forCodePoint(codePoint)
            // The key cycles through MaskedDecoder.KEYS by position; at position 0 the shift is
            // KEYS[0] XOR keyC.
            codes2[count2] = shifter.toCodePoint(shifter.fromCodePoint(codePoint) -
                (MaskedDecoder.KEYS[count2 % MaskedDecoder.KEYS.size].toInt() xor (count2 * keyD + keyC)))
            count2++
        }
        return builder2.append(String(codes2, 0, count2)).append(y3).append(')').toString()
    }
}
