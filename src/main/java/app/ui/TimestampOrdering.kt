/*
 * Offers a static comparison of two Firebase Timestamps that hands both timestamps and the
 * selector array to compareTimestamps through dispatch. dispatch casts its arguments by position:
 * the first two as Timestamp and the third as the selector array. Keys outside its handled branch
 * return null.
 */
package app.ui

import com.google.firebase.Timestamp

class TimestampOrdering : Extremes() {
    companion object {
        @JvmStatic
        fun compare(a: Timestamp, b: Timestamp, vararg selectors: Function1<*, *>): Int {
            return dispatch(604600, a, b, selectors) as Int
        }

        // Member calls are routed through this switch by key.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(key: Int, vararg args: Any?): Any? {
            when (key % (0x866613cd.toInt() xor CallKey.value())) {
                87 -> return compareTimestamps(
                    args[0] as Timestamp,
                    args[1] as Timestamp,
                    args[2] as Array<out Function1<*, *>>
                )
                else -> return null
            }
        }
    }
}
