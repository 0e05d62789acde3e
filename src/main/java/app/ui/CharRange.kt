/*
 * Represents an inclusive range of characters. Each member forwards a fixed call code to handle,
 * which reduces it modulo a divisor mixed from SlotStore.next() and runs the matching branch over
 * the inherited first and last bounds. Emptiness, membership, equality, hashing and text all
 * derive from those two bounds. Codes with no branch here pass on to CharStepRange.dispatch, and
 * the companion offers a shared empty range.
 */
package app.ui

class CharRange public constructor(
    start: Char,
    endInclusive: Char
) : CharStepRange(start, endInclusive, 1), InclusiveRange<Char>, HalfOpenRange<Char> {
    override val start: Char
        get() = handle(199298) as Char

    override val endInclusive: Char
        get() = handle(425159) as Char

    @Deprecated(
        message = "Can throw an exception when it's impossible to represent the value with Char type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
    )
    override val endExclusive: Char
        get() = handle(425158) as Char

    override fun contains(value: Char): Boolean = handle(139508, value) as Boolean
    override fun isEmpty(): Boolean = handle(506134) as Boolean

    override fun equals(other: Any?): Boolean = handle(206575, other) as Boolean

    override fun hashCode(): Int = handle(466185) as Int

    override fun toString(): String = handle(653367) as String

    override fun dispatch(i: Int, vararg args: Any?): Any? = handle(i, *args)

    // Routes a call code to its implementation; unknown codes go to the base class.
    private fun handle(i: Int, vararg args: Any?): Any? {
        val slot = i % (0x866613cd.toInt() xor SlotStore.next())
        return when (slot) {
            5 -> {
                val value = args[0] as Char
                // Both ends are included: for 'a'..'c', 'c' is contained and 'd' is not.
                ValueUtils.compare(first.code, value.code) <= 0 && ValueUtils.compare(value.code, last.code) <= 0
            }
            6 -> {
                if (last == '\uffff') {
                    throw IllegalStateException(MessageDecoder.decode("", (SlotStore.next() xor 0x4121).toShort()))
                }
                (last.code + 1).toChar()
            }
            7 -> last
            8 -> first
            642 -> {
                val other = args[0]
                if (other is CharRange) {
                    // Two empty ranges count as equal whatever their bounds, which matches the
                    // shared hash of -1 below.
                    if (!isEmpty() || !other.isEmpty()) {
                        first == other.first && last == other.last
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            // Every empty range hashes to -1; otherwise 'a'..'c' hashes to 31 * 97 + 99 = 3106.
            1175 -> if (isEmpty()) -1 else 31 * first.code + last.code
            // The range is empty when first comes after last.
            1266 -> ValueUtils.compare(first.code, last.code) > 0
            2353 -> {
                val from = first
                val mask = SeedGenerator.next()
                from.toString() + TextDecoder.decode("", (mask xor -17258).toShort()) + last
            }
            2824 -> start
            4420 -> endExclusive
            5167 -> contains(args[0] as Char)
            5972 -> endInclusive
            else -> super<CharStepRange>.dispatch(slot, *args)
        }
    }

    companion object {
        /**
         * Start 1 lies after end 0, so this range is empty and contains no character.
         */
        val EMPTY: CharRange = CharRange(start = '\u0001', endInclusive = '\u0000')

        @JvmStatic
        fun staticHandle(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.next())) {
            13 -> EMPTY
            14 -> null
            else -> null
        }
    }
}
