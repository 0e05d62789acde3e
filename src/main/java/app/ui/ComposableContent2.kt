/*
 * Wraps a fixed Float value source as a three-argument composable function. Each invoke opens a
 * replaceable group on the given composer and may bracket the work with trace start and end
 * events. It closes the group and returns the stored source unchanged.
 */
package app.ui

class ComposableContent2(val deferred: ValueSource9<Float>) : Function3<FocusStateScope, Composer?, Int, ValueSource9<Float>> {
    override fun invoke(p1: FocusStateScope, p2: Composer?, p3: Int): ValueSource9<Float> {
        // The composer must not be null, or this throws. This start call must pair with
        // endReplaceableGroup below; nothing in between returns early.
        p2!!.startReplaceableGroup(438406499)
        if (ComposerTracing.isTraceInProgress()) {
            // The trace label is stored encoded and rebuilt one code point at a time.
            val labelKey = (TraceKeySource.key() xor -0x693a).toShort()
            val labelCodes = IntArray("".length)
            val labelCursor = CharCursor("")
            var labelLength = 0
            while (labelCursor.hasNext()) {
                val c = labelCursor.next()
                val codec = GlyphCodec.of(c)
                labelCodes[labelLength] = codec.charOf(labelKey + labelKey + labelKey + labelLength + codec.codeOf(c))
                labelLength++
            }
            // The trace start uses the same group key and passes p3 as the changed value. The
            // matching end is sent only if tracing is still in progress afterwards.
            ComposerTracing.traceEventStart(438406499, p3, -1, String(labelCodes, 0, labelLength))
        }
        val result = deferred
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
        p2.endReplaceableGroup()
        return result
    }
}
