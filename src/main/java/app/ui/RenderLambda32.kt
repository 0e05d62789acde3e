/*
 * Draws a slider through Dispatcher29.draw, using the captured enabled flag and passing slots as
 * the colors. Modifier, thumb and track are left null and both stop values are zero. Unlike the
 * other lambdas, this one has no skip check and always runs the draw.
 */
package app.ui

internal class RenderLambda32(
    private val enabled: Boolean,
    private val slots: ItemSlots,
) : LambdaBase(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any = render(p1 as SliderState, p2 as Composer, (p3 as Number).toInt())

    fun render(
        slider: SliderState,
        composer: Composer,
        changed: Int,
    ) {
        ComposerHooks.sourceInformation(composer, "")
        if (ComposerHooks.isTraceInProgress()) {
            ComposerHooks.traceEventStart(-1843234110, changed, -1, "")
        }
        // Only the slider's bits of changed are forwarded; for example, changed = 0x1F becomes
        // 0xE, and then 0x600000E.
        Dispatcher29.draw(
            slider = slider,
            modifier = null,
            enabled = this.enabled,
            colors = this.slots,
            thumb = null,
            track = null,
            stopIndicator = 0.0f,
            drawStopIndicator = 0.0f,
            composer = composer,
            changed = (changed and 0xE) or 0x6000000,
            `$default` = 242,
        )
        if (ComposerHooks.isTraceInProgress()) {
            ComposerHooks.traceEventEnd()
        }
    }
}
