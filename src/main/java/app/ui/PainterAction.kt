/*
 * Composable action that records source info, then either runs its body or skips the group. The
 * body provides state through the current registry and renders the content, wrapped with
 * defaultState in a cached lambda, inside EntryFactory2. Optional trace markers surround the body.
 */
package app.ui

internal class PainterAction(
    private val state: LocalState,
    private val content: (ComposeContext, Int) -> Unit,
    private val defaultState: DefaultState
) : Function2<ComposeContext, Int, Unit> {
    fun render(composer: ComposeContext, changed: Int) {
        ComposeTracing.sourceInfo(
            composer,
            StringCrypt.decode("", (SourceSeed.seed() xor 0xffffa2e5.toInt()).toShort())
        )
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed 2 or 6 gives false, and changed 0, 1 or 3 gives true.
        if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceStart(
                    577209674,
                    changed,
                    -1,
                    TraceStrings.decode(
                        "",
                        (TraceSeed.seed() xor 0x6e07).toShort(),
                        (TraceSeed.seed() xor 0x5678).toShort()
                    )
                )
            }
            EntryFactory2(
                Registry.current().provide(state),
                LambdaCache.wrap(-272381430, true, ProvidedContentAction(content, defaultState), composer, 54),
                composer,
                Pair3.flags or 0x30
            )
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

    /**
     * Lets the action be passed wherever a two-argument function is expected.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        render(composer, changed)
    }
}
