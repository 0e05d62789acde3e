/*
 * Holds two edge offsets and a flags value and computes an integer from the offsets' remainders
 * plus a rect's height. toString places both offsets between built prefix, separator and suffix
 * text, then passes the result on with the flags.
 */
package app.ui

internal data class Binding2(
    private val left: EdgeOffset,
    private val right: EdgeOffset,
    private val flags: Int
) : KeyProvider3 {

    override fun getRightValue(rect: Rect3, value: Long, index: Int): Int {
        val leftRel = left.remainder(0, index)
        val rightRel = right.remainder(0, rect.width())
        // The right remainder is taken against the rect width and the left one against index, so
        // remainders 7 and 3 with height 10 and flags 0 give 7 - 3 + 10 + 0 = 14; the value
        // argument is not read.
        return rightRel - leftRel + rect.height() + flags

    }

 companion object {

     const val DEFAULT_FLAGS = 0
 }

    override fun toString(): String {
        // Decode the embedded prefix text.
        val prefixBase = (LabelSeed.seed() xor 0xffffcf53.toInt()).toShort()
        // Char length bounds the code point count, so the array is never too small, and only the
        // prefixCount slots actually filled go into the string.
        val prefixPoints = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixCount = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            prefixPoints[prefixCount] = codec.encode(prefixBase + prefixBase + prefixCount + codec.decode(codePoint))
            prefixCount++
        }
        val builder = StringBuilder(String(prefixPoints, 0, prefixCount)).append(left)
            .append(DoubleKeyDecoder.decode("", (SeparatorSeed.seed() xor 0xffffa700.toInt()).toShort(),
                (SeparatorSeed.seed() xor 0xffffe944.toInt()).toShort())).append(right)

        // Decode the embedded suffix text.
        val suffixBase = (SuffixSeed.seed() xor 0xffff87bb.toInt()).toShort()
        val suffixPoints = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixCount = 0
        while (suffixReader.hasNext()) {
            val codePoint = suffixReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // The modulo wraps the key index, so the table is reused for text longer than itself.
            val key = KeyTable.VALUES[suffixCount % KeyTable.VALUES.size].toInt()
            suffixPoints[suffixCount] = codec.encode((key.toInt() xor (suffixBase + suffixBase + suffixCount)) + decoded)
            suffixCount++
        }
        // StringConcat.finish receives the assembled builder together with flags and a closing
        // parenthesis.
        return StringConcat.finish(builder.append(String(suffixPoints, 0, suffixCount)), flags, ')')
    }



}
