/*
 * Draw callback that lays out one slider segment: at each call it reads the slider's current track
 * and thumb sizes, converts its insets and spacing to pixels in the given scope, and forwards them
 * with the fixed endpoints, fractions and callbacks to the shared layout routine.
 */
package app.ui

internal class SegmentLayoutAction(
    private val slider: SliderState2,
    private val startX: Long,
    private val startY: Long,
    private val endX: Long,
    private val endY: Long,
    private val startFraction: Float,
    private val endFraction: Float,
    private val onMeasure: BinaryFunction2,
    private val onDraw: Function3
) : Function1 {

    override fun invoke(scope: Any) = run {
            // The argument must be a DrawScope; any other type throws ClassCastException before
            // layout starts.
            scope as DrawScope
            Dispatcher29.layoutSegment(
                renderer = Dispatcher29.renderer,
                scope = scope,
                trackLength = slider.trackLength(),
                trackThickness = slider.trackThickness(),
                thumbLength = slider.thumbLength(),
                startX = startX,
                startY = startY,
                endX = endX,
                endY = endY,
                startInsetPx = scope.toPx(slider.insetStart()),
                endInsetPx = scope.toPx(slider.insetEnd()),
                thumbSpacingPx = scope.toPx(slider.spacing()),
                startFraction = startFraction,
                endFraction = endFraction,
                onMeasured = onMeasure,
                onDraw = onDraw,
                debug = true
            )
    }
}
