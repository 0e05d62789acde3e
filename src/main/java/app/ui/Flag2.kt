/*
 * Wraps an int flag, with shared OFF (0) and ON (1) instances returned by off() and on().
 */
package app.ui

class Flag2(value: Int) {
    val value: Int = value
    fun intValue(): Int {
        return value
    }

    companion object {
        val OFF: Flag2 = Flag2(0)
        val ON: Flag2 = Flag2(1)
        const val NONE: Int = 0

        fun off(): Flag2 {
            return OFF
        }

        fun on(): Flag2 {
            return ON
        }
    }
}
