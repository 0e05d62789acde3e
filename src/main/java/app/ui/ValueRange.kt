/*
 * Closed float interval with an optional payload. It offers membership and overlap tests, value
 * equality and hashing. Its text form puts derived label and separator strings around both bounds
 * and the payload.
 */
package app.ui

open class ValueRange<T : Any>(val start: Float, val endInclusive: Float, val value: T? = null) {
    /**
     * Both ends count: 1..3 contains 1 and 3, and NaN is never inside.
     */
    fun containsFloat(value: Float): Boolean = value in start..endInclusive

    /**
     * Touching ranges overlap: 1..3 and 3..5 do, while 1..2 and 3..5 do not.
     */
    fun intersects(other: ValueRange<T>): Boolean {
        return this.start <= other.endInclusive && this.endInclusive >= other.start
    }
    fun intersects(start: Float, end: Float): Boolean = this.start <= end && this.endInclusive >= start

    /**
     * Requires an identical runtime class, so a subclass never equals a base instance with the
     * same fields. Bounds compare as primitive floats and the payload by equals, with two nulls
     * matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            other as ValueRange<*>
            if (start == other.start && endInclusive == other.endInclusive) {
                if (value != other.value) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val result = start.hashCode() * 31
        // The start hash times 31 and the end go to HashMixer.mix, and a null payload adds 0.
        val mixed = HashMixer.mix(endInclusive, result, 31)
        return mixed + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val labelKey = (RangeLabelKey.value() xor 0x363).toShort()
        val labelChars = IntArray("".length)
        val labelReader = CodePointIterator("")
        var labelLength = 0
        while (labelReader.hasNext()) {
            val codePoint = labelReader.next()
            val mapper = GlyphMapper.of(codePoint)
            labelChars[labelLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (labelKey.toInt() xor labelLength))
            labelLength++
        }
        val label = String(labelChars, 0, labelLength)
        val builder = StringBuilder(label).append(start)
        val separatorKey = (RangeSeparatorKey.value() xor 0xffffd391.toInt()).toShort()
        val separatorChars = IntArray("".length)
        val separatorReader = CodePointIterator("")
        var separatorLength = 0
        while (separatorReader.hasNext()) {
            val codePoint = separatorReader.next()
            val mapper = GlyphMapper.of(codePoint)
            // Unlike the label loop, each offset here gains twice the key plus its index.
            separatorChars[separatorLength] =
                mapper.fromOffset(separatorKey + separatorKey + separatorLength + mapper.toOffset(codePoint))
            separatorLength++
        }
        return builder.append(String(separatorChars, 0, separatorLength)).append(endInclusive)
            .append(StringCipher.decode("", (DispatchKey.value() xor 0x6d03).toShort(),
                (DispatchKey.value() xor 0x467).toShort())).append(value).append(')').toString()
    }
}
