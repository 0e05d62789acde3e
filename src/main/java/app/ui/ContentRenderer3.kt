/*
 * Holds every argument of a ContentRenderer.render call so the call can be run again as a
 * two-argument function of a RenderContext and an int.
 */
package app.ui

internal class ContentRenderer3(
    private val measurePolicy: PageSource<Float, OptionSet>,
    private val layout: FloatState,
    private val header: Callback3<SlotValue>,
    private val footer: Callback3<SlotValue>,
    private val modifier: Modifier3,
    private val textMetrics: TextMetrics,
    private val content: Function2<RenderContext?, Int, Unit>,
    private val secondary: Function2<RenderContext?, Int, Unit>,
    private val tertiary: Function2<RenderContext?, Int, Unit>,
    private val flags: Int
) : LambdaBase<Unit>(2), Function2<RenderContext?, Int, Unit> {
    override fun invoke(p1: RenderContext?, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * The incoming changed value is ignored. The captured flags, with their lowest bit set, go
     * through Flags.update, so flags 4 becomes 5 before the update.
     */
    fun renderContent(composer: RenderContext?, changed: Int) {
        ContentRenderer.render(
            measurePolicy,
            layout,
            header,
            footer,
            modifier,
            textMetrics,
            content,
            secondary,
            tertiary,
            composer,
            Flags.update(flags or 1)
        )
    }
}
