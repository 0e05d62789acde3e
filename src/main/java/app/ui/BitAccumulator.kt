/*
 * Keeps a running Long total that read() returns, started by markStart() during construction.
 * addValue converts each addition with Durations.shiftLeft using getMillisPerUnit() and adds the
 * result. If the converted amount is saturated, it adds the two halves of the addition recursively
 * instead. Any overflow goes through overflow(), which always throws an IllegalStateException.
 */
package app.ui

class BitAccumulator : VerticalDivider(ReadingUnit.DEFAULT) {
    @JvmField
    var storedValue: Long = 0

    init {
        markStart()
    }

    override fun read(): Long = storedValue

    fun addValue(addition: Long) {
        val addHighShifted = Durations.shiftLeft(addition, getMillisPerUnit())
        // ((x - 1) or 1) equals Long.MAX_VALUE only when x is Long.MAX_VALUE or Long.MIN_VALUE.
        // For example, MIN_VALUE - 1 wraps to MAX_VALUE, so both extremes count as saturated.
        if (((addHighShifted - 1L) or 1L) == Long.MAX_VALUE) {
            // The converted amount is saturated: advance by both halves instead
            val half = Durations.divide(addition, 2)
            if (((Durations.shiftLeft(half, getMillisPerUnit()) - 1L) or 1L) == Long.MAX_VALUE) {
                overflow(addition)
            } else {
                // Saved so that if the second half fails after the first half was added, the total
                // rolls back to its value before this call.
                val currentHigh = storedValue
                try {
                    addValue(half)
                    addValue(Durations.subtract(addition, half))
                } catch (e: IllegalStateException) {
                    storedValue = currentHigh
                    throw e
                }
            }
        } else {
            val currentHigh = storedValue
            val result = currentHigh + addHighShifted
            // Same signs in, different sign out: the sum overflowed
            if ((addHighShifted xor currentHigh) >= 0L && (result xor currentHigh) < 0L) {
                overflow(addition)
            }
            storedValue = result
        }
    }

    /**
     * Never returns. The message joins the current total, the unit short name and the formatted
     * addition, ending with a period.
     */
    private fun overflow(addition: Long) {
        val mask = (MaskSource.get() xor 0xffff8e45.toInt()).toShort()
        val step = (MaskSource.get() xor 0xffffb347.toInt()).toShort()
        // Decode the message prefix
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            codes[count] = codec.fromOffset((mask.toInt() xor (count * step)) + offset)
            count++
        }
        val message = StringBuilder(String(codes, 0, count)).append(storedValue)
            .append(UnitNames.shortName(getMillisPerUnit()))
            .append(
                StringCodec.decode(
                    "",
                    (MaskSource.get() xor 0xffffff87.toInt()).toShort(),
                    (MaskSource.get() xor 0xfffff710.toInt()).toShort()
                )
            )
            .append(Durations.format(addition))
            .append('.').toString()
        throw IllegalStateException(message)
    }
}
