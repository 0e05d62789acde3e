/*
 * Draws a target image onto a canvas. When the flag source reports true and a snapshot exists, the
 * image is scaled and positioned from the shared capture state; otherwise it is placed at the
 * origin. Sizes are packed into a Long with the width in the high 32 bits and the height in the
 * low 32 bits. Scales use the same layout, holding two float bit patterns.
 */
package app.ui

import kotlin.math.roundToInt

internal class ScrollCaptureAction(
    private val captureState: ObservableState3,
    private val targetImage: Item4,
    private val targetSize: Long,
    private val constraints: Constraints
) : Function1<Canvas2, Unit> {

    fun draw(canvas: Canvas2) {
        val drawSnapshot = captureState.holder()
        if (captureState.flagSource().invoke() == true && drawSnapshot != null) {
            // Calculate scale to map the content layout size to the drawing area (canvasSize).
            val sizeMapper = drawSnapshot.reducer()
            // If the packed width or height is zero, the reducer is skipped and the scale stays at
            // 1 on both axes.
            val scale =
                if ((captureState.read() shr 32).toInt() != 0 && (captureState.read() and 0xffffffffL).toInt() != 0) {
                    sizeMapper.reduce(captureState.read().pack(), targetSize.pack())
                } else {
                    // A scale of 1 on both axes, packed as two float bit patterns.
                    (1f.toRawBits().toLong() shl 32) or (1f.toRawBits().toLong() and 0xffffffffL)
                }

            val minSize = drawSnapshot.contextHolder()
            val width = (captureState.read() shr 32).toInt().toFloat()
            val scaledWidth = (Float.fromBits((scale shr 32).toInt()) * width).roundToInt()
            val height = (captureState.read() and 0xffffffffL).toInt().toFloat()
            val scaledHeight = (Float.fromBits((scale and 0xffffffffL).toInt()) * height).roundToInt()
            // Repacks the rounded scaled size with the width high and the height low; for example,
            // width 200 at scale 1.5 becomes 300.
            val size = (scaledHeight.toLong() and 0xffffffffL) or (scaledWidth.toLong() shl 32)
            val position = minSize.resolve(size, targetSize, constraints.constraintsValue())

            canvas.draw(targetImage, position.getX(), position.getY()) { withDedupe(scale).invoke(this) }
        } else {
            canvas.place(targetImage, 0, 0)
        }
    }

    override fun invoke(canvas: Canvas2) {
        draw(canvas)
    }
}
