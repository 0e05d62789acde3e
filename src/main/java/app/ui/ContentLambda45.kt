/*
 * A content callback that calls NavRailKt.createCore with its captured arguments and ignores the
 * incoming flags.
 */
package app.ui

class ContentLambda45(
    private val state: CoreState,
    private val options: CoreOptions,
    private val enabled: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is ORed into the captured changed value before ChangedFlags.update, whatever flags
        // the caller passed.
        NavRailKt.createCore(state, options, enabled, composer, ChangedFlags.update(changed or 1))
    }
}
