/*
 * Builds kotlin.time.Instant values from epoch milliseconds or from seconds plus nanoseconds, and
 * wraps Instant parsing for CharSequence input. Results beyond fixed bounds become Instant.MIN or
 * Instant.MAX. fromEpochMilliseconds and fromEpochSeconds both lead into fromEpochSecondsAndNanos,
 * which normalises the nanoseconds and checks overflow before calling Instant.fromEpochSeconds.
 */
package app.ui

import kotlin.time.Instant

class InstantFactory {
    fun fromEpochMilliseconds(epochMilliseconds: Long): Instant {
        // Floor division and mod keep the nanosecond part non-negative: -1500 ms gives -2 seconds
        // and 500,000,000 ns.
        val epochSeconds = epochMilliseconds.floorDiv(1000L)
        val nanosecondsOfSecond =
            (epochMilliseconds.mod(1000L) * 1_000_000).toInt()
        return when {
            epochSeconds < -31557014167219200L -> Instant.MIN
            epochSeconds > 31556889864403199L -> Instant.MAX
            else -> fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
        }
    }

    fun fromEpochSecondsAndNanos(epochSeconds: Long, nanosecondsOfSecond: Long = 0): Instant {
        // Nanoseconds beyond one second carry into the seconds: 1,500,000,000 ns adds 1 second and
        // leaves 500,000,000 ns.
        val secs = epochSeconds + nanosecondsOfSecond.floorDiv(1_000_000_000L)
        val nanos =
            (nanosecondsOfSecond.mod(1_000_000_000L)).toInt()
        return when {
            // The carry from the nanoseconds overflowed the seconds.
            (secs xor epochSeconds) < 0 && (epochSeconds xor nanosecondsOfSecond) >= 0 ->
                if (epochSeconds > 0) Instant.MAX else Instant.MIN
            secs < -31557014167219200L -> Instant.MIN
            secs > 31556889864403199L -> Instant.MAX
            else -> {
                Instant.fromEpochSeconds(secs, nanos)
            }
        }
    }
    fun maxValue(): Instant {
        return Instant.MAX
    }

    fun minValue(): Instant {
        return Instant.MIN
    }

    fun fromEpochSeconds(epochSeconds: Long, nanosecondsOfSecond: Int): Instant {
        return fromEpochSecondsAndNanos(epochSeconds, nanosecondsOfSecond.toLong())
    }

    fun parse(input: CharSequence): Instant {
        return Instant.parse(input.toString())
    }

    fun parseOrNull(input: CharSequence): Instant? {
        return Instant.parseOrNull(input.toString())
    }

    fun distantPast(): Instant {
        return fromEpochSeconds(-3217862419201L, 999999999)
    }

    @Deprecated(
        "Use Clock.System.now() instead",
        ReplaceWith("Clock.System.now()", "kotlin.time.Clock"),
        level = DeprecationLevel.ERROR
    )
    /**
     * DeprecationLevel.ERROR makes Kotlin calls fail to compile, so this throw is reached only
     * from callers outside that check.
     */
    fun nowDeprecated(): Instant {
        throw NotImplementedError()
    }

    fun distantFuture(): Instant {
        return fromEpochSeconds(3093527980800L, 0)
    }
}
