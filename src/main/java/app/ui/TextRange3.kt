/*
 * Packs two Int text positions into one Long and answers range questions about them. getEnd reads
 * the high half and getLow reads the low half, and the two may come in either order. getStart and
 * getMax therefore take the smaller and larger of the two, and every query treats the span as
 * half-open from start to max.
 */
package app.ui

@kotlin.jvm.JvmInline
value class TextRange3(
    val packed: Long
) {
    override fun toString(): String {
        val s = (KeySeed.value() xor 0x792c).toShort()
        val prefixCodes = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var prefixLength = 0
        while (prefixIterator.hasNextCodePoint()) {
            val codePoint = prefixIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The prefix lowers each code point by three times s plus its index; the separator
            // below lowers it by (index times factor) xor mask.
            prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (s + s + s + prefixLength))
            prefixLength++
        }
        val sb = StringBuilder(String(prefixCodes, 0, prefixLength)).append(getEnd(packed))
        val mask = (MaskSeed.value() xor 0xfffff3f5.toInt()).toShort()
        val factor = (MaskSeed.value() xor 0xffffe2e3.toInt()).toShort()
        val separatorCodes = IntArray("".length)
        val separatorIterator = CodePointIterator("")
        var separatorLength = 0
        while (separatorIterator.hasNextCodePoint()) {
            val codePoint = separatorIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            separatorCodes[separatorLength] =
                codec.encode(codec.decode(codePoint) - ((separatorLength * factor) xor mask.toInt()))
            separatorLength++
        }
        return sb.append(String(separatorCodes, 0, separatorLength)).append(getLow(packed)).append(')').toString()
    }

    companion object {
        val Empty: Long = LongRanges.packRange(0)

        fun getMax(range: Long): Int {
            return maxOf(getEnd(range), getLow(range))
        }
        fun getStart(range: Long): Int {
            return minOf(getEnd(range), getLow(range))
        }
        // The range is packed as two ints: the high 32 bits and the low 32 bits.
        fun getEnd(range: Long): Int {
            // shr keeps the sign, so 0x0000000500000003 gives 5 here and 3 from getLow.
            return (range shr 32).toInt() }
        fun getLow(range: Long): Int {
            return (range and 0xffffffffL).toInt()
        }
        /**
         * For high 5 and low 2, start is 2 and max is 5, so 2 is contained and 5 is not.
         */
        fun contains(range: Long, i: Int): Boolean {
            val start = getStart(range)
            return if (i >= getMax(range) || start > i) {
                false
            } else {
                true
            }
        }
        fun getLength(range: Long): Int {
            return getMax(range) - getStart(range)
        }
        /**
         * True when the high half is larger, such as high 5 with low 2.
         */
        fun isReversed(range: Long): Boolean {
            return getEnd(range) > getLow(range)
        }
        fun isCollapsed(range: Long): Boolean {
            return getEnd(range) == getLow(range)
        }
        fun encloses(range: Long, other: Long): Boolean {
            return getStart(range) <= getStart(other) && getMax(other) <= getMax(range)
        }
        /**
         * The strict comparisons mean touching spans like 0..3 and 3..5 do not intersect, while a
         * collapsed range at 2 does intersect 0..5.
         */
        fun intersects(range1: Long, range2: Long): Boolean {
            return getStart(range1) < getMax(range2) && getStart(range2) < getMax(range1)
        }
    }
}
