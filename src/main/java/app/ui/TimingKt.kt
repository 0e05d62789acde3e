/*
 * Adapts java.time.Duration arguments for millisecond-based flow, delay, select and timeout
 * helpers: every wrapper below converts its duration through coerceToMillis and passes the result
 * straight on.
 */
package app.ui

import java.time.Duration
import java.time.temporal.ChronoUnit

// Whole milliseconds of a duration: non-positive gives 0, up to one millisecond gives 1,
// and anything at or beyond Long.MAX_VALUE milliseconds (9223372036854775 s, 807000000 ns) saturates.
fun coerceToMillis(duration: Duration): Long =
    when {
        duration <= Duration.ZERO -> 0L
        // Any positive duration up to one millisecond rounds up to 1, so a sub-millisecond wait
        // never becomes 0.
        duration <= ChronoUnit.MILLIS.duration -> 1L
        // Checked before toMillis, which throws ArithmeticException when the millisecond count
        // overflows a Long.
        duration.seconds >= 9223372036854775L &&
            (duration.seconds != 9223372036854775L || duration.nano >= 807000000) -> Long.MAX_VALUE
        else -> duration.toMillis()
    }

fun <T> debounce(flow: DataFlow<T>, duration: Duration): DataFlow<T> {
    return FlowOperators.debounce(flow, coerceToMillis(duration))
}

suspend fun delay(duration: Duration): Unit {
    return DelayKt.delay(coerceToMillis(duration))
}

fun <R> onTimeout(builder: SelectionBuilder<in R>, duration: Duration, block: suspend () -> R): Unit {
    SelectTimeouts.onTimeout(builder, coerceToMillis(duration), block)
}

fun <T> sample(flow: DataFlow<T>, duration: Duration): DataFlow<T> {
    return FlowOperators.sample(flow, coerceToMillis(duration))
}

suspend fun <T> withTimeout(duration: Duration, block: suspend TaskScope.() -> T): T {
    return Timeouts.withTimeout(coerceToMillis(duration), block)
}

suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend TaskScope.() -> T): T? {
    return Timeouts.withTimeoutOrNull(coerceToMillis(duration), block)
}
