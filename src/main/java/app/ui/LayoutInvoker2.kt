/*
 * Composable lambda that holds every argument of one Launcher.launch call so the call can be
 * replayed later with a composer. Its invoke simply forwards to render.
 */
package app.ui

internal class LayoutInvoker2(
	val onBind: Function0<Unit>,
	val startContent: Function2<Composer, Int, Unit>,
	val modifier: Modifier,
	val enabled: Boolean,
	val content: Function2<Composer, Int, Unit>,
	val centerContent: Function2<Composer, Int, Unit>,
	val alignment: ArrangementSpec,
	val colors: ColorGroup,
	val spacing: Spacing2,
	val chipBorder: ChipBorder,
	val verticalAlignment: ChunkSource,
	val changed: Int,
	val changed1: Int,
	val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
    // Re-runs the launch with the captured flags; the passed-in value is not used.
    fun render(composer: Composer?, changed: Int) {
        // The low bit of changed is set before it passes through FlagUtils2.bit, so 4 becomes 5.
        // changed1 goes through bit unaltered, and flags is passed as is.
        Launcher.launch(
            onBind,
            startContent,
            modifier,
            enabled,
            content,
            centerContent,
            alignment,
            colors,
            spacing,
            chipBorder,
            verticalAlignment,
            composer,
            FlagUtils2.bit(this.changed or 1),
            FlagUtils2.bit(changed1),
            flags
        )
    }
}
