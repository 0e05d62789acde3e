/*
 * Wrappers that each pass a fixed integer code plus their arguments to dispatch and return or drop
 * its result. Dispatch reduces the code modulo a value derived at runtime from SlotStore.current()
 * and picks an atomic step on the counter in items[0] by the remainder. Remainders 2 to 9 step the
 * counter by one and return a value, 10 to 13 add or subtract items[1] and return null, and any
 * other remainder does nothing. So the operation a wrapper performs is set by its code and the
 * runtime value, not by its name.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

open class AtomicOps2 {
    companion object {
        /**
         * Wrappers that return a value cast dispatch's result to Int or Long, so a remainder that
         * lands in 10 to 13 or in else yields null and the cast throws.
         */
        @JvmStatic
        fun readInt(integer: AtomicInteger): Int = dispatch(
            285657,
            integer
        ) as Int
        @JvmStatic
        fun writeInt(integer: AtomicInteger, i: Int) {
            // The result is discarded; i goes in items[1], which branches 10 and 12 read as Int,
            // while 11 and 13 cast it to Long and would throw on an Int.
            dispatch(
                451736,
                integer,
                i
            )
            return
        }
        @JvmStatic
        fun readLong(al: AtomicLong): Long = dispatch(
            59796,
            al
        ) as Long
        @JvmStatic
        fun getAndDecrementInt(integer: AtomicInteger): Int = dispatch(
            186010,
            integer
        ) as Int
        @JvmStatic
        fun writeLong(al: AtomicLong, l:Long) {
            dispatch(
                577954,
                al,
                l
            )
            return
        }
        @JvmStatic
        fun addInt(integer: AtomicInteger, i: Int) {
            dispatch(
                458377,
                integer,
                i
            )
            return
        }
        @JvmStatic
        fun readLongAlt(al: AtomicLong): Long = dispatch(
            378658,
            al
        ) as Long
        @JvmStatic
        fun readIntAlt(integer: AtomicInteger): Int = dispatch(
            651016,
            integer
        ) as Int
        @JvmStatic
        fun readLongAlt2(al: AtomicLong): Long = dispatch(
            418512,
            al
        ) as Long
        @JvmStatic
        fun writeLongAlt(al: AtomicLong, l:Long) {
            dispatch(
                126228,
                al,
                l
            )
            return
        }
        @JvmStatic
        fun readLongAlt3(al: AtomicLong): Long = dispatch(
            398585,
            al
        ) as Long
        @JvmStatic
        fun readIntAlt2(integer: AtomicInteger): Int = dispatch(
            112935,
            integer
        ) as Int
        // The operation is picked by the code modulo a value known only at runtime
        @JvmStatic
        fun dispatch(code: Int, vararg items: Any?): Any? {
            // A divisor of zero makes % throw ArithmeticException. Kotlin's % keeps the dividend's
            // sign, so these positive codes give remainders from 0 up to the divisor's size minus
            // one; with divisor 100, code 285657 gives 57 and reaches else.
            val m = code % (0x866613cd.toInt() xor SlotStore.current())
            return when (m) {
                // Branches 2 to 9 move the counter by one and return either the old value
                // (getAnd…) or the new one (…AndGet).
                2 -> (items[0] as AtomicInteger).decrementAndGet()
                3 -> (items[0] as AtomicLong).decrementAndGet()
                4 -> (items[0] as AtomicInteger).getAndDecrement()
                5 -> (items[0] as AtomicLong).getAndDecrement()
                6 -> (items[0] as AtomicInteger).getAndIncrement()
                7 -> (items[0] as AtomicLong).getAndIncrement()
                8 -> (items[0] as AtomicInteger).incrementAndGet()
                9 -> (items[0] as AtomicLong).incrementAndGet()
                // Branches 10 and 11 subtract items[1], 12 and 13 add it; all four return null
                // instead of the updated value.
                10 -> {
                    (items[0] as AtomicInteger).addAndGet(-(items[1] as Int))
                    null
                }
                11 -> {
                    (items[0] as AtomicLong).addAndGet(-(items[1] as Long))
                    null
                }
                12 -> {
                    (items[0] as AtomicInteger).addAndGet(items[1] as Int)
                    null
                }
                13 -> {
                    (items[0] as AtomicLong).addAndGet(items[1] as Long)
                    null
                }
                else -> null
            }
        }
    }
}
