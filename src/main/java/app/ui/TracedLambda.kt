/*
 * Two-argument lambda that records a composer mark and then either skips its group or calls
 * Singletons.lambda2 with the enabled flag. When tracing is active, that call is wrapped in trace
 * start and end events. The mark and trace names are built from fixed strings by shifting each
 * code point with seed-derived keys.
 */
package app.ui

class TracedLambda(@JvmField val enabled: Boolean) : LambdaBase(arity = 2),
    BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, stamp: Int) {
        val markKey = (SeedGenerator.next() xor 0xffffd1b4.toInt()).toShort()
        val markOffset = (SeedGenerator.next() xor 0xffff8d5c.toInt()).toShort()
        val markCodes = IntArray("".length)
        val markReader = CodePointReader("")
        var markLength = 0
        while (markReader.hasNext()) {
            val codePoint = markReader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code is lowered by markKey plus its index, and then by markOffset.
            markCodes[markLength] = codec.fromCode(codec.toCode(codePoint) - (markKey + markLength) - markOffset)
            markLength++
        }
        Tracer.mark(composer, String(markCodes, 0, markLength))
        // The group is skipped only when the low two bits of stamp are 0b10 and the composer
        // reports skipping. For example, stamp 6 (0b110) with skipping set goes to skipToGroupEnd,
        // while stamp 7 always runs.
        if ((stamp and 0b11) != 0b10 || !composer.skipping) {
            if (Tracer.isTraceInProgress()) {
                val traceKey = (KeySeed.next() xor 0xffffe4d2.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceLength = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.next()
                    val codec = GlyphCodec.of(codePoint)
                    traceCodes[traceLength] = codec.fromCode(traceKey + traceLength + codec.toCode(codePoint))
                    traceLength++
                }
                Tracer.traceEventStart(1235063168, stamp, -1, String(traceCodes, 0, traceLength))
            }
            Singletons.lambda2(enabled, null, null, composer, 3072, 6)
            // The end event is checked with the same tracing test as the start event.
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
