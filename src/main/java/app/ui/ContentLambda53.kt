/*
 * Adapts a composable staggered-grid item lambda to a four-argument call shape, unboxing the index
 * and flag. It then runs or skips the content based on change bits, with optional trace events
 * around the call.
 */
package app.ui

class ContentLambda53(private val content: TernaryFunction<StaggeredGridItemScope, Composer, Int, Unit>) : LambdaBase<Any?>(4),
    QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as StaggeredGridItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(staggeredGridItemScope: StaggeredGridItemScope, index: Int, composer: Composer, flag: Int) {
        var changed = flag
        CompositionTrace.sourceInformation(
            composer,
            TextDecoder.decode(
                "",
                (KeySeed.value() xor 0xfffffd47.toInt()).toShort(),
                (KeySeed.value() xor 0xffff802f.toInt()).toShort()
            )
        )
        // Record whether the item scope changed when the caller did not say so.
        if ((changed and 6) == 0) {
            // Bits 1–2 clear means the scope's state is unknown, so the composer is asked. It sets
            // 4 if the scope changed and 2 if it is the same.
            changed = changed or if (composer.changed(staggeredGridItemScope)) 4 else 2
        }
        // Execution is skipped only when bits 7 and 1 are set and bit 0 is clear, for example 130.
        // A flag of 2 gives 2 after masking, so the content runs.
        if (composer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
            if (CompositionTrace.isTraceInProgress()) {
                CompositionTrace.traceEventStart(
                    657818596, changed, -1,
                    ShortTextDecoder.decode("", (MaskSeed.value() xor 0xfffff47a.toInt()).toShort())
                )
            }
            // Only bits 1–3, the scope's change state, are passed to the content. The index is not
            // passed.
            content.invoke(staggeredGridItemScope, composer, changed and 0xe)
            if (CompositionTrace.isTraceInProgress()) {
                CompositionTrace.traceEventEnd()
            }
            return
        }
        // Runs when execution is not needed, reusing the previous output of this group.
        composer.skipToGroupEnd()
    }
}
