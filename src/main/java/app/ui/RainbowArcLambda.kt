package app.ui

import kotlin.math.abs

/**
 * Pre-allocated lambda: rainbow arc.
 */
class RainbowArcLambda(
    val startTime: Long, val style: DashEffect,
    val hue: ValueProvider3<Int>, val sweepEnd: ValueProvider3<Float>,
    val sweepStart: ValueProvider3<Float>, val angleOffset: ValueProvider3<Float>,
    val strokeWidth: Float, val duration: Long
) : Lambda(1), SingleArgFunction<ContentPosition, Unit> {
    override fun invoke(position: ContentPosition) {
        Easings.applyStyle(position, startTime, style)
        val h = hue.value.toFloat() * 216f % 360f
        val sweep = abs(sweepEnd.value - sweepStart.value)
        Easings.drawRainbowArc(position, sweepStart.value + (angleOffset.value + (h + -90f)), strokeWidth, sweep, duration, style)
    }
}
