/*
 * Wraps a set of captured composable pieces and a resolver as one (Composer, Int) callable, so the
 * stored values reach content each time the group runs. Invocation records source information, may
 * skip the group, brackets the call with trace events while tracing is active, and hands
 * everything to content.
 */
package app.ui

internal class BlockExecutor(
    private val id: Int,
    private val startContent: (Composer, Int) -> Unit,
    private val body: (Density2, Composer, Int) -> Unit,
    private val endContent: (Composer, Int) -> Unit,
    private val middleContent: (Composer, Int) -> Unit,
    private val resolver: LazyDelegatingResolver,
    private val modifier: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposerSupport.sourceInformation(
            composer,
            StringPool.decode(
                "",
                (SeedSource.next() xor 0xffffb6ff.toInt()).toShort(),
                (SeedSource.next() xor 0xffffe17c.toInt()).toShort()
            )
        )
        // Inputs unchanged and skipping allowed: jump over this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventStart(
                -1979205334,
                changed,
                -1,
                TextCodec.decode(
                    "",
                    (SeedGenerator.next() xor 0xffffce0b.toInt()).toShort(),
                    (SeedGenerator.next() xor 0xffff98db.toInt()).toShort()
                )
            )
        }
        // All seven captured values pass through as stored, and 0 is passed as the changed mask,
        // so content gets no change flags from this caller.
        content(
            id,
            startContent,
            body,
            endContent,
            middleContent,
            resolver,
            modifier,
            composer,
            0
        )
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventEnd()
        }
    }
}
