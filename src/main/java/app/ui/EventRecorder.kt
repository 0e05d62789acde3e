/*
 * Two-argument function object that unpacks a Composer and an Int change mask, then draws
 * UiComponents.Content between tracer start and group markers. When the low two bits of the mask
 * equal 2 and the composer reports skipping, it jumps to the group end instead of drawing.
 */
package app.ui

object EventRecorder : LambdaBase<Unit>(2), BinaryFunction2<Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped, so a first argument that is not a Composer or a second that is not
     * a Number makes the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun render(composer: Composer, changed: Int) {
        val seed = (SeedGenerator3.currentState() xor -3445).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + count))
            count++
        }
        Tracer.start(composer, String(codePoints, 0, count))
        // Example: changed = 6 gives 6 and 3 = 2, so with a skipping composer nothing below runs,
        // neither the content nor the trace group.
        if ((changed and 3) == 2 && composer.isSkipping()){
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            val traceSeed = (SeedGenerator.seed() xor -17162).toShort()
            val traceCodePoints = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                traceCodePoints[traceCount] = codec.fromIndex((traceSeed.toInt() xor traceCount) + codec.toIndex(codePoint))
                traceCount++
            }
            // The group opens only while tracing is in progress, and endGroup below checks the
            // same condition, so opening and closing stay paired.
            Tracer.startGroup(2066864887, changed, -1, String(traceCodePoints, 0, traceCount))
        }
        UiComponents.Content.render(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
        if (Tracer.isTraceInProgress()) {
            Tracer.endGroup()
        }
    }
}
