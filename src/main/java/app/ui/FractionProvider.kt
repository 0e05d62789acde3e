/*
 * Maps the state's value to its position between start and end, snapped to 0 or 1 near the ends.
 */
package app.ui

import kotlin.math.abs

internal class FractionProvider(
    /** The fraction state. */
    private val state: FractionState,
) : () -> Float {

    override fun invoke(): Float {
        val a = state.converter.convert(state.start)
        val b = state.converter.convert(state.end) - a
        // For example, start 0, end 10 and value 2.5 give 0.25, while a range that is NaN or no
        // wider than 1e-6 gives 1.
        val fraction =
            if (abs(b).isNaN() || abs(b) <= 1e-6f) 1f else ((state.value - a) / b)
        return when {
            fraction < 1e-6f -> 0f
            fraction > 0.999999f -> 1f
            else -> fraction
        }
    }
}
