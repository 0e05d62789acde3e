/*
 * Stores the arguments of one ImageRenderer.draw call and replays them with whatever composer it
 * is later invoked with.
 */
package app.ui

/**
 * Restart lambda that calls [ImageRenderer.draw] again with the captured arguments.
 */
internal class ImageDrawAction(
    val imageBitmap: Any?,
    val modifier: Modifier,
    val colorFilter: ValueSource9<Float>?,
    val mappedEntryObj: Function3<Float, Composer, Int, Unit>?,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of changed is set before it is passed on. For example, 6 becomes 7, changed1
        // passes unchanged, and force is not used.
        ImageRenderer.draw(
            imageBitmap,
            modifier,
            colorFilter,
            mappedEntryObj,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
