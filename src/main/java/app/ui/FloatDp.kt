/*
 * Wraps a Float as a dp length without boxing and keeps arithmetic inside the wrapper. Comparison,
 * addition, subtraction, negation and scaling by a Float or an Int return new FloatDp values.
 * Dividing one FloatDp by another returns a bare Float ratio instead. toString prints the number
 * with a suffix appended, and NaN gets separate text.
 */
package app.ui

@JvmInline
public value class FloatDp(
    public val value: Float
) : Comparable<FloatDp> {
    public override operator fun compareTo(
        floatDp: FloatDp
    ): Int = value.compareTo(floatDp.value)

    public operator fun plus(other: FloatDp): FloatDp = FloatDp(value + other.value)

    public operator fun minus(other: FloatDp): FloatDp = FloatDp(value - other.value)

    public operator fun unaryMinus(): FloatDp = FloatDp(-value)

    public operator fun times(other: Float): FloatDp = FloatDp(value * other)

    /**
     * The Int is widened to Float before multiplying, so FloatDp(1.5f) * 3 gives FloatDp(4.5f).
     */
    public operator fun times(other: Int): FloatDp = FloatDp(value * other)

    public operator fun div(other: Float): FloatDp = FloatDp(value / other)

    public operator fun div(other: Int): FloatDp = FloatDp(value / other)

    /**
     * The unit cancels, so FloatDp(12f) / FloatDp(4f) gives 3f. A zero divisor follows float
     * rules: 12f / 0f is Infinity and 0f / 0f is NaN.
     */
    public operator fun div(other: FloatDp): Float = value / other.value

    public companion object {
        public val Zero: FloatDp = FloatDp(0.0f)

        public val Infinity: FloatDp = FloatDp(Float.POSITIVE_INFINITY)

        /**
         * toString detects this value with isNaN and returns text of its own for it.
         */
        public val NaN: FloatDp = FloatDp(Float.NaN)
    }

    public override fun toString(): String {
        // The NaN text is built one code point at a time from a string cursor. Each point is
        // shifted by a key made from two seed values and from CipherKeys.table, indexed by
        // position modulo the table size, so that table must not be empty.
        if (value.isNaN()) {
            val seed = (ExtraSeedSource.next() xor 0xffff9184.toInt()).toShort()
            val step = (ExtraSeedSource.next() xor 0xfffffbcc.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val entry = CharDecoder.entryFor(codePoint)
                codePoints[index] = entry.toChar(
                    entry.offset(codePoint) -
                        (CipherKeys.table[index % CipherKeys.table.size].toInt() xor (index * step + seed))
                )
                index++
            }
            return String(codePoints, 0, index)
        }
        // Any other value is printed as the float's own text, followed by a suffix that is built
        // the same way from a single seed.
        val builder = StringBuilder().append(value)
        val suffixSeed = (SeedSource.next() xor 0xffff96ff.toInt()).toShort()
        val suffixCodePoints = IntArray("".length)
        val suffixCursor = StringCursor("")
        var suffixIndex = 0
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.nextCodePoint()
            val entry = CharDecoder.entryFor(codePoint)
            suffixCodePoints[suffixIndex] =
                entry.toChar(suffixSeed + suffixSeed + suffixSeed + suffixIndex + entry.offset(codePoint))
            suffixIndex++
        }
        return builder.append(String(suffixCodePoints, 0, suffixIndex)).toString()
    }
}
