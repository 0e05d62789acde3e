/*
 * Composable lambda that renders payload with mask and arg. When composer.skipping returns true,
 * it calls renderBlock between optional trace events; otherwise it jumps to the group end.
 */
package app.ui

class TermsBlockLambda(
    private val payload: BlockRenderer,
    private val mask: Int,
    private val arg: Any?
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = renderTerms(composer, changed)

    fun renderTerms(composer: Composer, changed: Int) {
        Tracer.trace(composer, "")
        // The first argument is true unless the low two bits of changed equal 2.
        if (composer.skipping(changed and 3 != 2, changed and 1)) {
            if (Tracer.traceEnabled()) {
                Tracer.traceEvent(980966366, changed, -1, "")
            }
            payload.renderBlock(mask, arg, composer, 0)
            if (Tracer.traceEnabled()) {
                Tracer.traceEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
