/*
 * Replays a SurfaceLayout call with its captured arguments when invoked, setting the low bit of
 * the changed flags before updateChangedFlags.
 */
package app.ui

internal class SurfaceContent(
    val modifier: Modifier,
    val scale: Float,
    val content: Function3<Transformer4, Composer, Int, Unit>,
    val changed: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SurfaceLayout(modifier, scale, content, composer, updateChangedFlags(changed or 1), flags)
    }
}
