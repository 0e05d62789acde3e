/*
 * Adapts a three-argument call into a composable step. It unpacks a Pair4 and passes its first and
 * second values to the stored four-argument content. It records whether the pair changed so that
 * the composer can skip the body and jump to the group end.
 */
package app.ui

internal class ActionLambda32(
    private val content: QuadFunction,
) : LambdaBase(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any = render(p1 as Pair4, p2 as Composer, (p3 as Number).toInt())

    fun render(
        pair: Pair4,
        composer: Composer,
        stop: Int,
    ) {
        ComposerHooks.sourceInformation(composer, "")
        var dirty = stop
        // Mark whether the pair changed so an unchanged call can be skipped.
        if ((stop and 6) == 0) {
            // Bit 8 of stop chooses an instance comparison over a regular changed check.
            val pairChanged = if ((stop and 8) == 0) composer.changed(pair) else composer.changedInstance(pair)
            dirty = dirty or (if (pairChanged) 4 else 2)
        }
        // For example, stop = 16 with an unchanged pair gives dirty = 18, so the first argument is
        // false and the composer may skip.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (ComposerHooks.isTraceInProgress()) {
                ComposerHooks.traceEventStart(1849814513, dirty, -1, "")
            }
            this.content.invoke(
                pair.first,
                pair.second,
                composer,
                0x0,
            )
            if (ComposerHooks.isTraceInProgress()) {
                ComposerHooks.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
