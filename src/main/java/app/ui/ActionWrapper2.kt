/*
 * Wraps a scoped action as a composer callback that runs it over the slot inside optional trace
 * events, or skips the group.
 */
package app.ui

internal class ActionWrapper(
    private val slot: PageSlot,
    private val action: Scoped<FlowLayoutScope>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composableTrace(composer, "".decrypt())
        // The first flag is false only when the low two bits of changed equal 2; for example,
        // changed = 6 gives 6 and 3 = 2.
        if (composer.matchesMask((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    307858874,
                    changed,
                    -1,
                    "".decodeLegacy()
                )
            }
            action(DelegatingTransformer(slot), composer, 0)
            if (isTraceInProgress()) {
                endTrace()
            }
        } else {
            composer.skipCurrentGroup()
        }
    }
}
