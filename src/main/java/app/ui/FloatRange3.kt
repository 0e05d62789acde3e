package app.ui

class FloatRange3(
    override val start: Float,
    override val endInclusive: Float,
) : ClosedFloatingPointRange<Float> {
    /**
     * Checks whether the range is empty.
     *
     * @return `true` if the range is empty, `false` otherwise.
     *
     * The range is empty unless its start value is less than or equal to the end value.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    /**
     * Checks whether the specified value belongs to the range.
     *
     * @param value The value to check for inclusion in the range.
     * @return `true` if the value is within the range, `false` otherwise.
     */
    override operator fun contains(value: Float): Boolean = value in start..endInclusive

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    /**
     * Checks whether the current range is equal to the specified [other] object.
     * 
     * Returns `true` if `other` is a [FloatRange3] and either both ranges are empty or the start and end values of the ranges are equal.
     * 
     * @param other The object to compare to the current range.
     * @return `true` if the ranges are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean =
        other is FloatRange3 && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    /**
     * Returns the hash code for this range.
     *
     * If the range is empty, returns `-1`; otherwise, returns the result of `(31 * start.hashCode() + endInclusive.hashCode())`.
     *
     * @return The hash code of this range.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())

    /**
     * Returns [start] and [endInclusive] with an encoded string between them.
     * 
     * @return a string representing the range
     */
    override fun toString(): String {
        val builder = StringBuilder().append(start)
        val key = (RangeKeySource.key() xor -10872).toShort()
        val step = (RangeKeySource.key() xor -23414).toShort()
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        // Decodes the text between the two bounds one code point at a time.
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val mask = StringKeys.table[index % StringKeys.table.size]
            val offset = key + key + index * step
            codePoints[index] = codec.encode((mask.toInt() xor offset) + decoded)
            index++
        }
        return builder.append(String(codePoints, 0, index)).append(endInclusive).toString()
    }
}
