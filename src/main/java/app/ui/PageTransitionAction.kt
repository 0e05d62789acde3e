/*
 * Holds every argument of one ContentRenderer5.render call so the composer can run that call again
 * with the same values.
 */
package app.ui

// Re-runs ContentRenderer5.render with the captured arguments when the composer restarts it.
internal class PageTransitionAction(
    val enter: Function2<Composer, Int, Unit>,
    val exit: Function2<Composer, Int, Unit>,
    val content: Function0<Unit>,
    val modifier: Modifier3,
    val cancellable: Boolean,
    val spec: ArrangementSpec,
    val timeoutMillis: Long,
    val delayMillis: Long,
    val state: TransitionState,
    val dispatcher: ChunkSource,
    val flags: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not passed on; the stored flags go to FlagUtils2.flag with
        // their lowest bit set, and mask is passed as stored.
        ContentRenderer5.render(
            enter,
            exit,
            content,
            modifier,
            cancellable,
            spec,
            timeoutMillis,
            delayMillis,
            state,
            dispatcher,
            composer,
            FlagUtils2.flag(flags or 0x1),
            mask
        )
    }
}
