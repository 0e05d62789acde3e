/*
 * Draws a circular progress indicator: the progress fraction becomes degrees, the stroke's angular
 * gap is derived from the circle's size, and the remaining track plus a rotating arc are drawn.
 */
package app.ui

import kotlin.math.min

internal class ProgressArcDrawer(
    private val progress: ValueProducer<Float>,
    private val localColors: ColorPalette,
    private val thickness: Float,
    private val spacing: Float,
    private val playbackSpeed: Long,
    private val path: DashEffect,
    private val duration: Long,
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) = p1.drawScope()

    fun DrawScope.drawScope() {
        val progress = progress() * 360f
        // The gap in degrees is the stroke length over the circumference; for example, a thickness
        // of 4 on a height of 100 gives 4 / 314.16 × 360 ≈ 4.6°.
        val gap = ((if (localColors != app.ui.ColorPalette.NONE && !(FloatPair.getX(size) > FloatPair.getY(
                size
            ))
        ) {
            thickness + spacing
        } else {
            thickness
        }) / (FloatPair.getY(size).toPx() * Math.PI).toFloat()) * 360f

        // The track starts just past the progress arc and is shortened by one gap at each end;
        // since the gap is capped at the progress, a progress of 0 gives a full 360° sweep.
        drawArc(min(progress, gap) + (270f + progress), 360f - progress - min(progress, gap) * 2, playbackSpeed, path)

        drawRotating(
            270f,
            progress,
            duration,
            path
        )
    }
}
