/*
 * Draws a horizontal track onto a DrawScope. The full-width line is drawn first in originX, then a
 * line in activeColor spans the fractions bottom.range.start to bottom.range.end. Tick points for
 * bottom.values are drawn last in one of two colors. In right-to-left layout the axis endpoints
 * are swapped, so every fraction is measured from the right edge.
 */
package app.ui

internal class ChartDrawer(
    private val originX: Long,
    private val bottom: RangeTickState,
    private val activeColor: Long,
    private val outOfRangeColor: Long,
    private val inRangeColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        drawPoints(p1)
    }

    fun drawPoints(scope: DrawScope) {
        val isRtl = scope.layoutDirection == LayoutDirection.Rtl
        val zeroX = 0f
        val endX = scope.size.component1()
        val centerY = scope.center.getDistance()
        val startPoint = FloatPair.fromComponents(zeroX, centerY)
        val endPoint = FloatPair.fromComponents(endX, centerY)
        val axisStart = if (isRtl) endPoint else startPoint
        val axisEnd = if (isRtl) startPoint else endPoint

        val strokePx = scope.toPx(Unit2.strokeWidth())
        val lineWidth = scope.toPx(TrackMetrics.start())

        scope.drawLine(originX, axisStart, axisEnd, lineWidth, IntCode.first())

        // In RTL layout axisLength is negative. For example, with width 200 and range.end 0.75,
        // the end x is 200 + (-200 × 0.75) = 50.
        val axisLength = axisEnd.getX() - axisStart.getX()
        val dotEnd = FloatPair.fromComponents(axisStart.getX() + axisLength * bottom.range.end, scope.center.getDistance())
        val dotStart = FloatPair.fromComponents(axisStart.getX() + axisLength * bottom.range.start, scope.center.getDistance())

        scope.drawLine(activeColor, dotStart, dotEnd, lineWidth, IntCode.first())

        // Ticks outside the active range are drawn in a separate color.
        for ((isOutOfRange, values) in bottom.values.groupBy { it > bottom.range.end || it < bottom.range.start }) {
            // groupBy gives at most two groups, keyed true for values strictly outside the range,
            // so values equal to a bound count as inside. lerp places each value as a fraction
            // along the axis, and only its x is kept.
            val transformedPoints = values.map { value ->
                FloatPair.fromComponents(FloatPair.lerp(axisStart, axisEnd, value).getX(), scope.center.getDistance())
            }
            val color = if (isOutOfRange) outOfRangeColor else inRangeColor
            scope.drawPoints(transformedPoints, DotMode.points(), color, strokePx, IntCode.first())
        }
    }
}
