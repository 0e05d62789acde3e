/*
 * Composable step that records source information, returns early when the composer may skip, and
 * otherwise draws UiComponents, wrapped in trace start and end calls while tracing is active.
 */
package app.ui

object UiStepFunction : LambdaBase<Unit>(2), BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) { render(composer, changed) }

    fun render(composer: UiComposer, changed: Int) {
        val key1 = (SeedGenerator.next() xor 50432).toShort()
        val key2 = (SeedGenerator.next() xor 49421).toShort()
        val source = ""
        // The label is built one code point at a time; codes has one slot per char of source,
        // which is enough because there are never more code points than chars.
        val codes = IntArray(source.length)
        val cursor = StringCursor(source)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            codes[index] = decoder.encode(decoder.decode(codePoint) - (index * key2 xor key1.toInt()))
            index++
        }
        Logger2.sourceInformation(composer, String(codes, 0, index))

        // Skips only when the low two changed bits equal 2 and the composer reports it is
        // skipping, e.g. changed 6 gives 6 and 3 = 2; skipToGroupEnd then leaves the group's
        // content as it was.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        // The trace event is opened only while tracing is active, and the same check guards
        // traceEventEnd after drawing.
        if (Logger2.isTraceInProgress()) {
            val key3 = (PcgRandom.next() xor 51462).toShort()
            val key4 = (PcgRandom.next() xor 40618).toShort()
            val traceSource = ""
            val traceCodes = IntArray(traceSource.length)
            val traceCursor = StringCursor(traceSource)
            var traceIndex = 0
            while (traceCursor.hasNext()) {
                val codePoint = traceCursor.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                traceCodes[traceIndex] = decoder.encode(decoder.decode(codePoint) - (key3 + traceIndex) + key4)
                traceIndex++
            }
            Logger2.traceEventStart(-1187811352, changed, -1, String(traceCodes, 0, traceIndex))
        }
        UiComponents.INSTANCE.draw(null, 0.0F, 0.0F, null, 0L, composer, 196608, 31)
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }
    }
}
