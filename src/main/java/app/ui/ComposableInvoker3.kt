/*
 * Restartable two-argument composable lambda that calls SlotLayouts.wrapDefaults again with its
 * captured arguments and the composer it is handed.
 */
package app.ui

class ComposableInvoker3(
    val content: Function3<SlotScope, Composer, Int, Unit>,
    val modifier: Modifier3,
    val source: ChunkSource,
    val composerInternal: Boolean,
    val rowContent: Function2<Composer, Int, Unit>,
    val flags: Int,
    val defaultFlags: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags always get bit 1 set before
        // Flag.of wraps them.
        SlotLayouts.wrapDefaults(content, modifier, source, composerInternal, rowContent, composer, Flag.of(flags or 1), defaultFlags)
    }
}
