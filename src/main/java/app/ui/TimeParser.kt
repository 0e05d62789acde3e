/*
 * Reads runs of decimal digits from a string into padded numbers and passes the index where
 * reading stopped to onDone. parse and parseInt pack their arguments into dispatch, which picks a
 * branch from the code modulo a key derived from SlotStore.slot1(). call gives outside callers the
 * same routing for any code, and a code that matches no branch returns null.
 */
package app.ui

object TimeParser {

    /**
     * The result is cast to Long, so dispatch must return a Long for this code.
     */
    fun parse(
        input: String,
        startIndex: Int,
        onDone: (Int) -> Unit
    ): Long =
        dispatch(
            298936,
            input,
            startIndex,
            onDone
        ) as Long

    private fun parseInt(
        input: String,
        start: Int,
        limit: Int,
        onDone: (Int) -> Unit
    ): Int =
        dispatch(
            119578,
            input,
            start,
            limit,
            onDone
        ) as Int

    fun call(code: Int, vararg args: Any?): Any? = dispatch(code, *args)

    private fun dispatch(code: Int, vararg args: Any?): Any? {
        val key = 0x866613cd.toInt() xor SlotStore.slot1()

        return when (code % key) {
            1 -> {
                val input = args[0] as String
                val startIndex = args[1] as Int
                val onDone = args[2] as (Int) -> Unit

                var i = startIndex
                // Reads at most six digits and pads them to six places. For example, "12" gives
                // 120000.
                val secLimit = minOf(i + 6, input.length)

                var seconds = 0
                while (i < secLimit && input[i] in '0'..'9') {
                    seconds = seconds * 10 + (input[i] - '0')
                    i++
                }
                // pad to six digits
                repeat(6 - (i - startIndex)) { seconds *= 10 }

                // The fraction starts right after the seconds digits, with no separator skipped.
                // With "123456789", seconds is 123456 and fraction reads "789", which is padded to
                // 789000000.
                val fracStart = i
                val fracLimit = minOf(i + 9, input.length)
                var fraction = 0
                while (i < fracLimit && input[i] in '0'..'9') {
                    fraction = fraction * 10 + (input[i] - '0')
                    i++
                }
                // pad to nine digits
                repeat(9 - (i - fracStart)) { fraction *= 10 }

                // skip any further digits
                while (i < input.length && input[i] in '0'..'9') {
                    i++
                }

                onDone(i)
                // The largest value is 999999 × 10^9 + 999999999, which fits in a Long, while each
                // part still fits in an Int.
                seconds * 1_000_000_000L + fraction
            }

            4 -> {
                val input = args[0] as String
                val startIndex = args[1] as Int
                val count = args[2] as Int
                val onDone = args[3] as (Int) -> Unit

                var i = startIndex
                // The read stops at count digits, at the end of the input or at the first
                // non-digit. For example, "4x" with count 3 reads 4 and pads it to 400, then
                // onDone receives startIndex + 1.
                val limit = minOf(i + count, input.length)
                var value = 0

                while (i < limit && input[i] in '0'..'9') {
                    value = value * 10 + (input[i] - '0')
                    i++
                }
                // pad to the requested digit count
                repeat(count - (i - startIndex)) { value *= 10 }

                onDone(i)
                value
            }

            else -> null
        }
    }
}
