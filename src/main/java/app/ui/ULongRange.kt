/*
 * Closed range of unsigned 64-bit values built on ULongProgression with step 1, where first and
 * last supply start, endInclusive and containment. Empty ranges (first > last) compare equal and
 * share one hash, and dispatch maps integer codes onto these members.
 */
package app.ui

/**
 * A range of values of type `ULong`.
 */
class ULongRange(start: ULong, endInclusive: ULong)
    : ULongProgression(start, endInclusive, 1L), ClosedRange<ULong>, OpenEndRange<ULong> {


    override val endInclusive: ULong get() = last

    /**
     * Checks whether the [value] is contained in this range.
     */
    override operator fun contains(value: ULong): Boolean
            = first <= value && value <= last

    /**
     * Checks whether this range contains no values.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges are equal whatever their bounds, so EMPTY equals ULongRange(5UL, 2UL).
     */
    override fun equals(other: Any?): Boolean
            = other is ULongRange && (isEmpty() && other.isEmpty() || (first == other.first && last == other.last))

    /**
     * Folds each bound's high 32 bits into its low bits; for example, first 1 and last 2 give 31 *
     * 1 + 2 = 33. Every empty range hashes to -1, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (first xor (first shr 32)).toInt() + (last xor (last shr 32)).toInt())

    /**
     * Joins first and last around a middle string decoded with a key derived from SeededRandom.
     */
    override fun toString(): String {
        val seed = app.ui.SeededRandom.nextInt()
        val key = (((-6245).inv() and seed) or (seed.inv() and 0x1864.inv())).toShort()
        val out = IntArray("".length)
        val cursor = app.ui.StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val decoder = app.ui.CharDecoder.forChar(ch)
            out[i] = decoder.charAt(decoder.index(ch) - (key + key + key + i))
            i++
        }
        return first.toString() + String(out, 0, i) + last.toString()
    }

    /**
     * EMPTY is empty because its first value, MAX_VALUE, is greater than its last value, 0.
     */
    companion object {
        /** An empty range of values of type ULong. */
        val EMPTY: ULongRange = ULongRange(ULong.MAX_VALUE, 0UL)
    }

    override val start: ULong get() {
        return first
    }

    @Deprecated("Can throw an exception when it's impossible to represent the value with ULong type, for example," +
            " when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    override val endExclusive: ULong get() {
        // When last is MAX_VALUE, last + 1 would wrap to 0, so that case throws instead.
        if (last != ULong.MAX_VALUE) {
            return 1UL + last
        } else {
            val key = (app.ui.SeedSource.nextSeed() xor 0xffffedf7.toInt()).toShort()
            val out = IntArray("".length)
            val cursor = app.ui.StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val decoder = app.ui.CharDecoder.forChar(ch)
                out[i] = decoder.charAt(key + i + decoder.index(ch))
                i++
            }
            throw IllegalStateException(String(out, 0, i))
        }
    }

    // Routes an encoded member code to the matching member of this range.
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        // The divisor mixes a constant with KeySource.current(), so which branch a given code
        // reaches depends on that value.
        val index = code % (0x866613cd.toInt() xor app.ui.KeySource.current())
        return when (index) {
            // Codes 4 to 7 pass arguments and return values as Long, reinterpreting the bits as
            // ULong.
            4 -> contains((args[0] as Long).toULong())
            5 -> endExclusive.toLong()
            6 -> last.toLong()
            7 -> first.toLong()
            642 -> equals(args[0])
            1175 -> hashCode()
            1266 -> isEmpty()
            2353 -> toString()
            2824 -> start
            4420 -> endExclusive
            5167 -> contains(args[0] as ULong)
            5972 -> endInclusive
            else -> super.dispatch(index, *args)
        }
    }
}
