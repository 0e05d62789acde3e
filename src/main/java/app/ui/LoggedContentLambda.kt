/*
 * Composable function object that first sends a decoded label to the tracer. It then either skips
 * its group or runs a composable lambda wrapping a PainterAction, built from the captured holder,
 * scope and content, through ScopeRuntime. Trace events surround the run only while a trace is in
 * progress.
 */
package app.ui

class LoggedContentLambda(
    @JvmField val holder: SlotHolder,
    @JvmField val scope: ScopeRef,
    @JvmField val content: Function2<Composer, Int, Unit>,
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // decode the obfuscated text handed to the tracer
        val key = (KeySeed.value() xor 0xffffe9d0.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val glyphs = GlyphMap.of(codePoint)
            codePoints[count] = glyphs.fromIndex(glyphs.toIndex(codePoint) - (key + count))
            count++
        }
        // This runs before the skip check, so the label is traced on every invocation, including
        // skipped ones.
        Tracer.trace(composer, String(codePoints, 0, count))

        // The low two bits of changed decide whether the body runs. A value of 2 (for example
        // changed=2) lets the composer skip the group, while 3 or 0 reports parameters as changed
        // and forces execution.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (Tracer.isTraceInProgress())
                Tracer.traceEventStart(
                    -1869667463,
                    changed,
                    -1,
                    TraceStrings.decode("", (MaskSeed.value() xor 0xffffec82.toInt()).toShort())
                )

            ScopeRuntime.run(
                holder,
                composableLambda(577209674, true, PainterAction(scope, content, holder), composer, 54),
                composer,
                48
            )

            if (Tracer.isTraceInProgress())
                Tracer.traceEventEnd()
        } else composer.skipCurrentGroup()
    }
}
