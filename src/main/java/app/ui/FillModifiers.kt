/*
 * Modifier helpers that call withFlag with true: fill passes a FloatStateUpdater, and fillAll
 * passes ActionFunction.
 */
package app.ui

fun Modifier.fill(
    bias: Float,
    range: SortedRange<Float> = FloatRanges.of(0f, 1f),
    steps: Int = 0
) = withFlag(true, FloatStateUpdater(bias, range, steps))

fun Modifier.fillAll() = withFlag(true, ActionFunction)
