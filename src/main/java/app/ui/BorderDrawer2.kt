/*
 * Draws the content first and then a border on a Canvas4 in one of three ways. When useAliasing is
 * set, it fills a rect with style and passes radii as the packed argument. When the first packed
 * float of radii is below outerSize, it draws the same fill under a difference clip that cuts out
 * the rectangle inset by innerSize. Otherwise it draws a stroked rect at outerRounding and
 * innerRounding with pathEffect.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class BorderDrawer2(
    val useAliasing: Boolean,
    val style: ArtKitStyle,
    val radii: Long,
    val outerSize: Float,
    val innerSize: Float,
    val outerRounding: Long,
    val innerRounding: Long,
    val pathEffect: PathEffect?,
) : Lambda<Unit>(1), (Canvas4) -> Unit {
    override fun invoke(value: Canvas4) = draw(value)

    fun draw(it: Canvas4) {
        it.drawContent()
        if (useAliasing) {
            DrawScope.drawRect(it, style, 0L, 0L, radii, 0.0f, null, null, 0, 246, null)
            return
        }
        // The high 32 bits of radii hold Float bits, so an upper word holding the bits of 3.0f
        // gives cornerX 3.0.
        val cornerX = Float.fromBits((radii shr 32).toInt())
        val halfStroke = outerSize
        val innerIsLarger = cornerX < halfStroke
        if (innerIsLarger) {
            // Small corner radius: draw only the band outside the inset rectangle
            val topArcHeight = innerSize
            // size() packs two floats, first in the high word and second in the low word; with 100
            // and 50 and innerSize 4, the clipped-out rectangle runs from (4,4) to (96,46).
            val bottomArcTopOffset = Float.fromBits((it.size() shr 32).toInt()) - innerSize
            val bottomArcBottomOffset = Float.fromBits((it.size() and 0xffffffffL).toInt()) - innerSize
            val clipOp = ClipMode.Companion.difference()
            val brush = style
            val cornerRadius = radii
            val drawContext = it.drawContext()
            val previousSize = drawContext.size()
            // Saving before clipping lets the finally block undo the clip with the remembered size
            // even if drawRect throws.
            drawContext.canvas().save()
            try {
                drawContext.transform().clipRect(topArcHeight, topArcHeight, bottomArcTopOffset, bottomArcBottomOffset, clipOp)
                DrawScope.drawRect(it, brush, 0L, 0L, cornerRadius, 0.0f, null, null, 0, 246, null)
            } finally {
                DrawingContexts.restore(drawContext, previousSize)
            }
            return
        }
        // Only this branch passes pathEffect, and its stroke argument comes from applyStroke
        // combining radii with outerSize.
        DrawScope.drawRect(
            it,
            style,
            outerRounding,
            innerRounding,
            GraphicsKt.applyStroke(radii, halfStroke),
            0.0f,
            pathEffect,
            null,
            0,
            208,
            null,
        )
    }
}
