/*
 * Runs a composable body that renders ResolutionLambda.INSTANCE with the id from service and a
 * padding modifier built from BoxLayout.current(). The call is wrapped in a group and in optional
 * trace events. The whole body is skipped when the change flags and composer.skipping() allow it.
 */
package app.ui

class ServiceLambda(
    val service: FaceStateSource
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Tracer.startGroup(
            composer,
            StringExpander.expand(
                "",
                (KeyShift.value() xor 0x2c60).toShort(),
                (KeyShift.value() xor 0x79a2).toShort()
            )
        )
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping.
        // For example, changed = 2 while skipping goes straight to skipToGroupEnd.
        if ((changed and 3) != 2 || !composer.skipping()) {
            if (Tracer.isTraceInProgress()) {
                // Decode the trace text from its encoded code points.
                val traceKey = (KeySalt.value() xor 0xfffff2b2.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                // traceLength counts the code points written, so only that prefix of traceCodes
                // becomes the trace text.
                var traceLength = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.next()
                    val glyphMap = GlyphMap.forCodePoint(codePoint)
                    traceCodes[traceLength] = glyphMap.fromValue(traceKey + traceLength + glyphMap.toValue(codePoint))
                    traceLength++
                }
                Tracer.traceEventStart(
                    -162164694,
                    changed,
                    -1,
                    String(traceCodes, 0, traceLength)
                )
            }
            // The composer and the two trailing integers are passed last to render.
            ResolutionLambda.INSTANCE.render(
                service.getId(),
                Modifier3.paddingAll(
                    BoxLayout.current()
                ),
                composer,
                432,
                0
            )
            // Tracing is ended only if a trace is in progress, which pairs it with the
            // traceEventStart above.
            if (Tracer.isTraceInProgress()) {
                Tracer.endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
