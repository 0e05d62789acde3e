/*
 * Provides half-open range checks for comparable values, with both extension functions forwarding
 * fixed codes to rangeDispatch.
 */
package app.ui

// Routes a call code to the matching range check.
fun rangeDispatch(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.next())) {
    1 -> {
        val range = args[0] as HalfOpenRange<*>
        val value = args[1] as Comparable<Any?>
        // The start is included and the end is not: with start 3 and end 5, the values 3 and 4 are
        // in range but 5 is not.
        value >= range.start && value < range.endExclusive
    }
    2 -> {
        val range = args[0] as HalfOpenRange<*>
        (range.start as Comparable<Any?>) >= range.endExclusive
    }
    else -> null
}

public fun <T : Comparable<T>> HalfOpenRange<T>.isRangeEmpty(): Boolean = rangeDispatch(172720, this) as Boolean

public fun <T : Comparable<T>> HalfOpenRange<T>.isInRange(value: T): Boolean = rangeDispatch(345437, this, value) as Boolean
