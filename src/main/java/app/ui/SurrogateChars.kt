/*
 * Holds UTF-16 char constants: the high and low surrogate ranges, their combined range, the zero
 * and maximum char, and a char's size as 2 bytes or 16 bits. The four no-argument functions each
 * pass a fixed selector to dispatch and discard what it returns.
 */
package app.ui

object SurrogateChars {
    const val HIGH_SURROGATE_MIN: Char = '\uD800'
    const val HIGH_SURROGATE_MAX: Char = '\uDBFF'
    const val LOW_SURROGATE_MIN: Char = '\uDC00'
    const val LOW_SURROGATE_MAX: Char = '\uDFFF'
    /**
     * This range covers both halves, from HIGH_SURROGATE_MIN through LOW_SURROGATE_MAX.
     */
    const val SURROGATE_MIN: Char = '\uD800'
    const val SURROGATE_MAX: Char = '\uDFFF'

    const val ZERO_CHAR: Char = '\u0000'
    const val BYTES_PER_CHAR: Int = 2
    const val MAX_VALUE: Char = '\uFFFF'
    const val BITS_PER_CHAR: Int = 16

    // Every selector resolves to null.
    @JvmStatic
    fun dispatch(
        selector: Int,
        vararg args: Any?,
    ): Any? =
        when (selector % (0x866613cd.toInt() xor Constants.slot1())) {
            3, 4, 5, 6 -> null
            else -> null
        }

    @JvmStatic
    fun warmUp() {
        dispatch(199296)
    }

    @JvmStatic
    fun reset() {
        dispatch(305583)
    }

    @JvmStatic
    fun prime() {
        dispatch(458370)
    }

    @JvmStatic
    fun flush() {
        dispatch(259081)
    }
}
