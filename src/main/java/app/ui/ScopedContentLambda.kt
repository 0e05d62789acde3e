/*
 * A composable wrapper that runs block inside a LayoutScope built from slot, with trace events
 * around it when tracing is on, or skips to the group end when the composer declines.
 */
package app.ui

class ScopedContentLambda(
    @JvmField val slot: PageSlot,
    @JvmField val block: LayoutModifierScope.(Composer, Int) -> Unit
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, TextDecoder.decode("", (SeedProvider.get() xor 0xffffbee1.toInt()).toShort()))
        // Running is requested unless the low two changed bits equal 2, and bit 1 is passed to the
        // composer as well.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2094557836, changed, -1, LabelDecoder.decode("", (MaskProvider.get() xor 0xffffe3cf.toInt()).toShort()))
            }
            val scope = LayoutScope(slot)
            // block gets 0 as its changed flags, so no input is marked as unchanged.
            block(scope, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The group's previous content is kept when execution is skipped.
            composer.skipToGroupEnd()
        }
    }
}
