/*
 * Adapts a set of captured composition arguments to a (Composer, Int) function, and each call
 * forwards them with the given Composer to ComposeRunner.run.
 */
package app.ui

class ComposeBlockLambda2(
    private val composition: ScopeHolder,
    private val content: (Any?) -> Unit,
    private val outerMod: Modifier,
    private val scopeProvider: Settings6,
    private val invalidation: LayoutSpec,
    private val suspendFn: (Marker4, Marker4) -> Boolean,
    private val nodeFactory: CapturePolicy,
    private val slotSelector: Function3<ContentScope, Composer, Int, Unit>,
    private val updateHook: Int,
    private val depthLimit: Int
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, bits: Int) {
        recompose(c, bits)
    }

    fun recompose(c: Composer, bits: Int) {
        // updateHook is passed through FlagUtils2.mark with its lowest bit set, so 6 becomes 7 and
        // 7 stays 7.
        ComposeRunner.run(
            composition,
            content,
            outerMod,
            scopeProvider,
            invalidation,
            suspendFn,
            nodeFactory,
            slotSelector,
            c,
            FlagUtils2.mark(updateHook or 1),
            depthLimit
        )
    }
}
