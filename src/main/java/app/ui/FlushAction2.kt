/*
 * Composable restart body that records a trace label, skips when allowed, and otherwise forwards
 * its four captured values to Renderer4.forceFlush inside optional trace events.
 */
package app.ui

/**
 * Restartable body that renders through [Renderer4] with the captured
 * arguments, skipping when the composer allows it.
 */
class FlushAction2(
    private val bytes: Boolean,
    private val tap: Boolean,
    private val type: PageProvider,
    private val text: LayoutState3
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The loop below shifts each code point by key plus its position minus offset and collects
        // the results into a label for Tracer.record.
        val key = (SeededRandom.key() xor 0xffffaf64.toInt()).toShort()
        val offset = (SeededRandom.key() xor 0xffffafad.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.of(code)
            // Each result is encoded back through the same CharMapper that decoded the input code
            // point, so its character class is kept.
            codes[count] = mapper.encode(key + count + mapper.decode(code) - offset)
            count++
        }
        Tracer.record(composer, String(codes, 0, count))
        // The low two bits of changed equal 2 only when nothing changed; for example, 6 gives 2
        // and may skip, while 7 gives 3 and renders.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -1448570018,
                changed,
                -1,
                "".addAllToList(
                    (SeedSource.key() xor 0xffffa56d.toInt()).toShort(),
                    (SeedSource.key() xor 0xffffd397.toInt()).toShort()
                )
            )
        }
        // Modifier is passed as the object itself, and flags for this call are derived from the
        // composer with 6.
        Renderer4.forceFlush(
            bytes, tap, type, Modifier, text,
            Renderer4.flags(composer, 6),
            Renderer4.inlineFlags(), Renderer4.outerFlags(), composer, 114822144, 0
        )
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }
}
