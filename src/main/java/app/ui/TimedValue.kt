/*
 * A point in time from an AbstractDoubleTimeSource, held as a double offset in the source's
 * readings plus a Long rawValue adjustment. durationSince subtracts the raw values and adds the
 * offset difference, converted by DoubleMath.scaleAndRound in scale.unit(). elapsedNow measures
 * against scale.read() the same way, and plus moves only rawValue. equals and hashCode build on
 * these arithmetic rules, and values from different scales cannot be subtracted.
 */
package app.ui

class TimedValue constructor(val offset: Double, val scale: AbstractDoubleTimeSource,
        val rawValue: Long) : ElapsedTime {
    /**
     * Returns the difference between this value and [other].
     *
     * Both values must come from the same [scale], otherwise an [IllegalArgumentException] is thrown.
     */
    override fun durationSince(other: ElapsedTime): Long {
        if (other is TimedValue && this.scale == other.scale) {
            // When both raw values are the same infinite value, returns
            // Dispatchers2.Infinite.rawValue() instead of subtracting them.
            if (Dispatchers2.sameValue(rawValue, other.rawValue) && Dispatchers2.isInfinite(rawValue)) {
                return Dispatchers2.Infinite.rawValue()
            }
            val rawDiff = Dispatchers2.minus(rawValue, other.rawValue)
            val offsetDiff = offset - other.offset
            // Offsets are doubles, so the difference is rounded when converted into the scale's
            // unit.
            val offsetDiffDuration = DoubleMath.scaleAndRound(offsetDiff, scale.unit())

            // Example: an offset part of 5 and a raw difference of -5 cancel, so the result is
            // Dispatchers2.Infinite.rawValue(). An offset part of 3 with -5 gives
            // Dispatchers2.plus(3, -5).
            return if (Dispatchers2.sameValue(offsetDiffDuration, Dispatchers2.negate(rawDiff))) Dispatchers2.Infinite.rawValue() else Dispatchers2.plus(offsetDiffDuration, rawDiff)
        }
        // Reached for other ElapsedTime types or a different scale. The exception message includes
        // both values around a built separator.
        val mask = MaskSeed.value()
        val builder = StringBuilder(StringDecoder1.decodeWithKey("",
                ((3400.inv() and mask) or (mask.inv() and 0xd48)).toShort()))
            .append(this)
        val shiftLow = ShiftSeed.value()
        val shiftHigh = ShiftSeed.value()
        throw IllegalArgumentException(builder
            .append(StringDecoder2.decodeString("",
                    (((-8865).inv() and shiftLow) or (shiftLow.inv() and 0x22a0.inv())).toShort(),
                    ((shiftHigh or 0xffff94bf.toInt()) and (shiftHigh.inv() or (-27457).inv())).toShort()))
            .append(other)
            .toString())
    }

    /**
     * The current reading minus the offset is converted to a duration, then rawValue is
     * subtracted.
     */
    override fun elapsedNow(): Long =
        Dispatchers2.minus(DoubleMath.scaleAndRound(scale.read() - offset, scale.unit()), rawValue)

    override fun plus(duration: Long): ElapsedTime {
        // Keeps offset and scale, so the result can still be subtracted from or compared with this
        // value.
        return TimedValue(offset, scale, Dispatchers2.plus(rawValue, duration))
    }

    override fun compareTo(other: ElapsedTime): Int = ValueComparisons.compareElapsed(this, other)

    /**
     * True only when durationSince returns Dispatchers2.Infinite.rawValue(), which by the rules
     * above happens when the offset and raw differences cancel or both raws are the same infinite
     * value.
     */
    override fun equals(other: Any?): Boolean = other is TimedValue && this.scale == other.scale &&
            Dispatchers2.sameValue(durationSince(other), Dispatchers2.Infinite.rawValue())

    override fun hashCode(): Int =
        Dispatchers2.hashOf(Dispatchers2.plus(DoubleMath.scaleAndRound(offset, scale.unit()), rawValue))

    /**
     * Writes a prefix, the offset and its unit, then a piece built below, the formatted rawValue,
     * another piece, the scale and ')'.
     */
    override fun toString(): String = buildString {
        val first = OrderSeed.value()
        val second = OrderSeed.value()
        append(StringDecoder1.decodeString("",
                ((30716.inv() and first) or (first.inv() and 0x77fc)).toShort(),
                ((second or 0x4eba) and (second.inv() or 20154.inv())).toShort()))
        append(offset)
        append(DurationMath.formatUnit(scale.unit()))

        // Decodes an obfuscated text piece code point by code point.
        val cipher = CipherSeed.value()
        val key = ((cipher or 0xffffbb9b.toInt()) and (cipher.inv() or (-17509).inv())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // (key and count) + (key or count) equals key + count. For example, key 5 and count 3
            // give 1 + 7 = 8.
            codes[count] = codec.charOf((key and count) + (key or count) + codec.codeOf(codePoint))
            // Same identity with 1, so this is count + 1. For example, count 2 gives 0 + 3 = 3.
            count = (count and 1) + (count or 1)
        }
        append(String(codes, 0, count))
        append(Dispatchers2.format(rawValue))

        // Decodes an obfuscated text piece; the inner loop adds the index to the key without "+".
        val maskKey = (MaskSeed.value() xor 0x7864).toShort().toInt()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasMore()) {
            val codePoint = reader2.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val code = codec.codeOf(codePoint)
            var sum = maskKey + maskKey + maskKey
            var carry = count2
            // Adds count2 to sum by xor and shifted carry. For example, with sum 6 and carry 3:
            // (5, 4), then (1, 8), then (9, 0), so sum is 9.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // This piece subtracts the key sum, while the earlier piece adds it.
            codes2[count2] = codec.charOf(code - sum)
            count2++
        }
        append(String(codes2, 0, count2))
        append(scale)
        append(')')
    }
}
