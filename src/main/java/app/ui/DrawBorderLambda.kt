/*
 * Wraps drawing so the item's content is drawn first and the page outline is then stroked over it
 * in the given style.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class DrawBorderLambda(
    private val pageRef: PageRefWrapper,
    private val style: BaseStyle
) : Lambda<Unit>(1), Function1<Canvas, Unit> {
    override fun invoke(canvas: Canvas) {
        invoke2(canvas)
    }

    fun invoke2(canvas: Canvas) {
        canvas.drawContent()
        // Because this call comes after drawContent, the outline is painted on top of the content.
        DrawScope.drawOutline(canvas, pageRef.outline(), style, 0.0f, null, null, 0, 60, null)
    }
}
