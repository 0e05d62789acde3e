/*
 * Token holding a Long value, with a zero constant in its companion.
 */
package app.ui

class DurationToken(val value: Long) : TokenBase() {
    companion object {
        const val ZERO_VALUE = (0 + 0x00000000 + 0)
    }

}
