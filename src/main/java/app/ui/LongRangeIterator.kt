/*
 * Iterates unsigned longs from start toward last by a signed step and yields last as the final
 * element. It also exposes its operations through an integer-command dispatch.
 */
package app.ui

/**
 * A positive step needs start <= last. A zero or negative step needs start >= last. Otherwise the
 * iterator is empty.
 */
internal class LongRangeIterator(
    start: ULong,
    val last: ULong,
    step: Long // interpreted as ULong
) : Iterator<ULong> {
    /** Whether to keep iterating */
    private var hasNextValue: Boolean = (step.takeIf { step > 0 }
        ?.let { start <= last }
        ?: (start >= last))

    /**
     * A negative step wraps as a ULong, so adding it counts down; for example, start 5, last 1,
     * step -2 yields 5, 3, 1.
     */
    private val step = step.toULong()

    /**
     * For an empty range, next holds last, and hasNext is already false.
     */
    private var next = if (hasNextValue) start else last

    override fun hasNext() = hasNextValue

    /**
     * On reaching last, it clears hasNextValue instead of advancing; any later call throws
     * NoSuchElementException.
     */
    override fun next(): ULong = next.also {
        if (it == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next = it + step
        }
    }

    // Indexed access to the iterator's operations.
    fun dispatch(command: Int, vararg params: Any?): Any? {
        // The command is reduced modulo a value mixed from SlotStore.nextInt(), so which case
        // matches depends on that result.
        return when (command % (0x866613cd.toInt() xor SlotStore.nextInt())) {
            // Advances like next(), but returns the value as a Long.
            1 -> next().toLong()
            1167 -> hasNextValue
            1412 -> next()
            // Builds a message by decoding a string character by character and always throws; this
            // case never returns.
            1920 -> {
                val key = (SeededRandom.nextInt() xor 0xffffa6bd.toInt()).toShort()
                val seed = SeededRandom.nextInt()
                val mask = (seed xor 0xfffffbfb.toInt()).toShort()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasMore()) {
                    val c = cursor.nextChar()
                    val decoder = CharDecoder.forChar(c)
                    chars[count] = decoder.encode(decoder.decode(c) - (key + count) - mask)
                    count++
                }
                throw UnsupportedOperationException(String(chars, 0, count))
            }
            else -> null
        }
    }
}
