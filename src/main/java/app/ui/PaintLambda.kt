/*
 * Composable lambda that captures its arguments and, when invoked, forwards them to
 * ControlRenderer.showTrack.
 */
package app.ui

class PaintLambda(
    val offsetX: Long,
    val offsetY: Long,
    val enabled: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = paint(composer, flags)
    fun paint(composer: Composer, flags: Int) {
        // The stored changed mask gets its lowest bit set before FlagUtils2.updateChangedFlags
        // adjusts it.
        ControlRenderer.showTrack(offsetX, offsetY, enabled, content, composer,
            FlagUtils2.updateChangedFlags(changed or 1))
    }
}
