/*
 * Closed range of doubles in which every empty range counts as equal to every other empty one.
 */
package app.ui

class DoubleRange(
    override val start: Double,
    override val endInclusive: Double
) : SortedRange<Double> {
    override fun contains(value: Double): Boolean =
        value >= start && value <= endInclusive

    override fun lessThanOrEqual(a: Double, b: Double): Boolean = a <= b
    /**
     * Written as a negation so a NaN bound also makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)
    override fun toString(): String {
        val key = (CipherSeed.value() xor 0x51db).toShort()
        val step = (CipherSeed.value() xor 0x231a).toShort()
        return "$start${StringDecoder.decode("", key, step)}$endInclusive"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DoubleRange) return false
        // E.g. 2.0..1.0 equals 5.0..0.0 because both are empty.
        return isEmpty() && other.isEmpty()
                || start == other.start && endInclusive == other.endInclusive
    }

    override fun hashCode(): Int {
        // All empty ranges share -1 so hashCode agrees with equals.
        if (isEmpty()) return -1
        var result = start.hashCode()
        result = 31 * result + endInclusive.hashCode()
        return result
    }
}
