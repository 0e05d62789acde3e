/*
 * Limits a proposed slider value to the state's range with coerceRange, and snaps it to the
 * nearest of steps + 2 evenly spaced ticks when steps is positive. If the result differs from
 * pressOffset, it stores the result, calls dragScope and returns true.
 */
package app.ui

import kotlin.math.abs

/**
 * Snaps a slider value to the closest tick and reports whether the value changed.
 */
class SnapValueLambda(
    @JvmField val state: SliderState
) : LambdaBase(1),
    SingleArgFunction<Float, Boolean> {

    override fun invoke(
        click: Float
    ): Boolean {
        return snapTo(click)
    }

    fun snapTo(
        click: Float
    ): Boolean {

        val from =
            state.valueRange.start

        val to =
            state.valueRange.endInclusive

        var threshold = coerceRange(
            click,
            from,
            to
        )

        if (state.steps > 0) {
            var difference = Float.MAX_VALUE
            var option = threshold

            // Ticks at both ends of the range are included
            repeat(state.steps + 2) {
                val step = lerp(
                    from,
                    to,
                    it / (state.steps + 1).toFloat()
                )

                val allowance =
                    step - threshold

                if (abs(allowance) <= difference) {
                    difference =
                        abs(allowance)

                    option = step
                }
            }

            threshold = option
        }

        return if (threshold != state.pressOffset) {

            if (threshold != state.pressOffset) {
                // The rawOffsetState callback takes precedence, and setRawOffsetState is used only
                // when that callback is null.
                state.rawOffsetState?.invoke(
                    threshold
                )
                    ?: state.setRawOffsetState(
                        threshold
                    )
            }

            state.dragScope?.invoke()

            true

        } else {
            false
        }
    }
}
