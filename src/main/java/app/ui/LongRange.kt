/*
 * Closed range of Long values with step 1, built on LongProgression so that start and endInclusive
 * are its first and last. Emptiness, membership, equality and hashing all compare only those two
 * bounds. Any two empty ranges are equal and hash to -1, and Empty, with start 1 and end 0, is the
 * shared empty instance.
 */
package app.ui

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start.toLong(), endInclusive.toLong(), 1L), SortedCollection<Long>, ClosedRange<Long> {
    override val start: Long get() = first

    override val endInclusive: Long get() = last

    @Deprecated("Can throw an exception when it's impossible to represent the value with Long type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    override val endExclusive: Long
        get() {
            // last + 1 would overflow at Long.MAX_VALUE, so it throws instead; for 0..9 the result
            // is 10.
            if (last == Long.MAX_VALUE) throw IllegalStateException("")
            return last + 1L
        }

    public override operator fun contains(value: Long): Boolean {
        return this.start <= value && value <= this.endInclusive
    }

    public override fun isEmpty(): Boolean {
        return this.start > this.endInclusive
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is LongRange) return false
        else {
            // Empty ranges compare equal whatever their bounds; non-empty ones need matching start
            // and end.
            return this@LongRange.isEmpty() && other.isEmpty() || this@LongRange.start == other.start && this@LongRange.endInclusive == other.endInclusive
        }
    }

    public override fun hashCode(): Int {
        // Every empty range gets the same hash, keeping hashCode consistent with equals.
        if (isEmpty()) return -1
        return 31 * this.start.hashCode() + this.endInclusive.hashCode()
    }

    public override fun toString(): String {
        return "" + this.start + StringDecoder.decode("", (StringKeys.seed() xor -16502).toShort()) + this.endInclusive
    }

    public companion object {
        public val Empty: LongRange = LongRange(1L, 0L)
    }
}
