/*
 * Draws a border and then a gradient ring inside a ContentPosition scope. Every call reads the
 * current value of each color and radius provider, so each draw shows the latest values. The
 * stroke width is floored to whole pixels and both passes use that same width.
 */
package app.ui

import kotlin.math.floor

internal class BorderDrawer(
    private val startColor: ValueProvider<Color>,
    private val endColor: ValueProvider<Color>,
    private val endPoint: ValueProvider<Color>,
    private val radiusStart: ValueProvider<Float>,
    private val radiusEnd: ValueProvider<Float>,
    private val settings: Settings
) : (ContentPosition) -> Unit {
    override fun invoke(scope: ContentPosition) = scope.draw()

    fun ContentPosition.draw() {
        with(ContentUpdater) {
            // Flooring turns a 2.7px stroke into 2px, which keeps the border and the ring the same
            // width.
            val strokePx = floor(strokeWidth.toPx())
            drawBorder(
                startColor.value.toColor(),
                endColor.value.toColor(),
                cornerRadius.toPx(),
                strokePx
            )
            drawGradientRing(
                endPoint = endPoint.value.toColor(),
                radiusStart = radiusStart.value,
                radiusEnd = radiusEnd.value,
                strokePx,
                settings
            )
        }
    }
}
