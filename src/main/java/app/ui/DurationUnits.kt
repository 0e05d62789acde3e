/*
 * Maps between java.util.concurrent.TimeUnit and DispatchConfig, and converts Long and Double
 * amounts from one DispatchConfig unit to another. Each public method passes a fixed op code and
 * its arguments to __dispatch13 and casts the result. The branch is chosen by the op modulo a
 * value derived from SlotStore.mask(), so the op code alone does not name the case. An op that
 * reaches else yields null.
 */
package app.ui

import java.util.concurrent.TimeUnit

public open class DurationUnits {
    public companion object {
        @JvmStatic
        public fun fromTimeUnit(unit: TimeUnit): DispatchConfig? = __dispatch13(126227, unit) as DispatchConfig?

        @JvmStatic
        public fun toTimeUnit(config: DispatchConfig): TimeUnit? = __dispatch13(11, config) as TimeUnit?

        @JvmStatic
        public fun convertLong(l: Long, from: DispatchConfig, to: DispatchConfig): Long = __dispatch13(172727, l, from, to) as Long

        @JvmStatic
        public fun convertDouble(d: Double, from: DispatchConfig, to: DispatchConfig): Double = __dispatch13(312228, d, from, to) as Double

        @JvmStatic
        public fun convertLongAlt(l: Long, from: DispatchConfig, to: DispatchConfig): Long = __dispatch13(518162, l, from, to) as Long

        @JvmStatic
        public fun __dispatch13(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor SlotStore.mask())) {
            // ratio is how many target units one source unit makes. When it is positive, the value
            // is multiplied: 2.0 seconds to milliseconds has ratio 1000 and gives 2000.0. When it
            // truncates to 0, the value is divided by the reverse ratio instead: 1500.0
            // milliseconds to seconds divides by 1000 and gives 1.5.
            7 -> {
                val ratio = (args[2] as DispatchConfig).timeUnit.convert(1, (args[1] as DispatchConfig).timeUnit)
                if (ratio > 0) (args[0] as Double) * ratio else (args[0] as Double) / (args[1] as DispatchConfig).timeUnit.convert(1, (args[2] as DispatchConfig).timeUnit)
            }

            // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
            // Long.MAX_VALUE on overflow, so 1500 milliseconds to seconds gives 1.
            8 -> (args[2] as DispatchConfig).timeUnit.convert(args[0] as Long, (args[1] as DispatchConfig).timeUnit)
            // Same conversion as the branch above.
            9 -> (args[2] as DispatchConfig).timeUnit.convert(args[0] as Long, (args[1] as DispatchConfig).timeUnit)
            // Each of the seven TimeUnit constants maps to the DispatchConfig entry for the same
            // unit.
            10 -> when ((args[0] as TimeUnit)) {
                TimeUnit.NANOSECONDS -> DispatchConfig.nanos
                TimeUnit.MICROSECONDS -> DispatchConfig.micros
                TimeUnit.MILLISECONDS -> DispatchConfig.millis
                TimeUnit.SECONDS -> DispatchConfig.seconds
                TimeUnit.MINUTES -> DispatchConfig.minutes
                TimeUnit.HOURS -> DispatchConfig.hours
                TimeUnit.DAYS -> DispatchConfig.days
                else -> throw IllegalKindException()
            }

            // Reverse mapping: reads the TimeUnit held by the config.
            11 -> (args[0] as DispatchConfig).timeUnit
            else -> null
        }
    }
}
