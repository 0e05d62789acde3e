/*
 * Holds four ints, compares them field by field and hashes over all four. toString builds its text
 * from encoded parts: three are decoded inline, code point by code point, with shifts derived from
 * keys, and one is decoded through TextDecoder. The parts are interleaved with first, second,
 * third and fourth, and TextJoin.finish gets the builder, fourth and ')'.
 */
package app.ui

class IntQuad(val first: Int, val second: Int, val third: Int, val fourth: Int){
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntQuad) {
            return false
        }
        return first == other.first && second == other.second && third == other.third && fourth == other.fourth
    }

    /**
     * Example: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810; larger values wrap on Int
     * overflow.
     */
    override fun hashCode(): Int = ((first * 31 + second) * 31 + third) * 31 + fourth

    override fun toString(): String {
        // The text parts are stored encoded and decoded one code point at a time.
        val openingKey = (TextKey.value() xor 0xffff8ed5.toInt()).toShort()
        // One slot per char is enough, since each code point fills one slot and takes one or two
        // chars.
        val openingCodes = IntArray("".length)
        val openingCursor = CodePointCursor("")
        var openingLength = 0
        while (openingCursor.hasNext()) {
            val code = openingCursor.nextCode()
            val codec = CharCodec.forCode(code)
            // The shift grows with the position, so the same stored character decodes differently
            // at different indexes.
            openingCodes[openingLength] = codec.fromValue(openingKey + openingLength + codec.toValue(code))
            openingLength++
        }
        val opening = String(openingCodes, 0, openingLength)
        val builder = StringBuilder(opening).append(first)
            .append(TextDecoder.decode("", (TextKey.value() xor 0xfffffb36.toInt()).toShort())).append(second)

        val thirdPartBase = (SeparatorKey.value() xor 0x3003).toShort()
        val thirdPartStep = (SeparatorKey.value() xor 0x2cac).toShort()
        val thirdPartCodes = IntArray("".length)
        val thirdPartCursor = CodePointCursor("")
        var thirdPartLength = 0
        while (thirdPartCursor.hasNext()) {
            val code = thirdPartCursor.nextCode()
            val codec = CharCodec.forCode(code)
            // Here the index times step, xored with base, is subtracted from the stored value.
            thirdPartCodes[thirdPartLength] = codec.fromValue(codec.toValue(code) - (thirdPartLength * thirdPartStep xor thirdPartBase.toInt()))
            thirdPartLength++
        }
        val builder1 = builder.append(String(thirdPartCodes, 0, thirdPartLength)).append(third)

        val fourthPartShift = (TextKey.value() xor 0xffff981e.toInt()).toShort()
        val fourthPartOffset = (TextKey.value() xor 0xffff904b.toInt()).toShort()
        val fourthPartCodes = IntArray("".length)
        val fourthPartCursor = CodePointCursor("")
        var fourthPartLength = 0
        while (fourthPartCursor.hasNext()) {
            val code = fourthPartCursor.nextCode()
            val codec = CharCodec.forCode(code)
            // This part subtracts the shift plus the index, then adds the offset.
            fourthPartCodes[fourthPartLength] = codec.fromValue(codec.toValue(code) - (fourthPartShift + fourthPartLength) + fourthPartOffset)
            fourthPartLength++
        }
        // The builder, the fourth int and ')' are handed to TextJoin.finish rather than appended
        // here.
        return TextJoin.finish(builder1.append(String(fourthPartCodes, 0, fourthPartLength)), fourth, ')')
    }
}
