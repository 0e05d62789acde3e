/*
 * Composable body that emits one centered item labelled from index + 1, so index 0 passes 1,
 * between optional trace start and end events.
 */
package app.ui

class ContentRenderer17(val index: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) = content(p1, changed = p2)

    fun content(composer: Composer, changed: Int) {
        Logger.sourceInformation(
            composer,
            SourceInfoDecoder.decode("", (ComposerSeed.seed xor 0xffff861a.toInt()).toShort())
        )
        // When the low two bits of changed equal 2 and the composer reports it may skip, the body
        // is skipped and its group closed. Any other changed value runs the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger.isTraceInProgress()) {
            Logger.traceEventStart(
                -2095706591,
                changed,
                -1,
                TraceNameDecoder.decode(
                    "",
                    (TraceSeed.seed xor 0xffffd6db.toInt()).toShort(),
                    (TraceSeed.seed xor 0xffffcd8f.toInt()).toShort()
                )
            )
        }
        EventSender(
            NumberFormats.format(index + 1),
            ModifierChain.combine(BaseModifier, ItemModifier),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlignment.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            130556,
        )
        // Ends the trace only while tracing is in progress, matching the start above.
        if (Logger.isTraceInProgress()) {
            Logger.traceEventEnd()
        }
    }
}
