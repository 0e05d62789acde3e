/*
 * Stores the renderer and every argument of one drawShader call, and replays them against the
 * composer given when invoked.
 */
package app.ui

/**
 * Restart lambda that calls [Renderer4.drawShader] again with the captured arguments.
 */
internal class ShaderDrawAction(
    val renderer: Renderer4,
    val primary: Boolean,
    val secondary: Boolean,
    val contentProvider: PageProvider?,
    val layoutInfo: LayoutState3,
    val drawSpec: ArrangementSpec,
    val brushWidth: Float,
    val brushHeight: Float,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only the lowest bit of changed is forced on, so 4 becomes 5. The other captured values
        // pass through as stored, and force is ignored.
        renderer.drawShader(
            primary,
            secondary,
            contentProvider,
            layoutInfo,
            drawSpec,
            brushWidth,
            brushHeight,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
