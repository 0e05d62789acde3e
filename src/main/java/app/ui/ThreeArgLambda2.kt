/*
 * Runs content lambda p1 against p2, using change bits in p3 to choose between running it and
 * calling p2.skipToGroupEnd. When tracing is in progress, the call is wrapped in traceEventStart
 * and traceEventEnd, using a name built at run time.
 */
package app.ui

internal object ThreeArgLambda2 : ((Pad, Int) -> Unit, Pad, Int) -> Unit {
    override fun invoke(p1: (Pad, Int) -> Unit, p2: Pad, p3: Int) {
        var changed = p3
        LayoutNode2.sourceInformation(
            p2,
            StringDecoder.decode(
                "",
                (KeySource.value() xor 0x2904).toShort(),
                (KeySource.value() xor 0x6d95).toShort()
            )
        )
        // If bits 1 and 2 are both clear, p2.changedInstance(p1) fills them: 4 when p1 changed,
        // otherwise 2.
        if ((changed and 6) == 0) {
            changed = changed or if (p2.changedInstance(p1)) 4 else 2
        }
        // The mask keeps bits 0, 1 and 4. For example, changed = 0x12 masks to 18, so the first
        // argument is false; changed = 0x14 masks to 16, so it is true.
        if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (LayoutNode2.isTraceInProgress()) {
                // Decodes the trace event name code point by code point
                val base = (KeySource.value() xor 0x4541).toShort()
                val offset = (KeySource.value() xor 0x2d8d).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    codePoints[count] = codec.codePointAt(codec.indexOf(codePoint) - (base + count) - offset)
                    count++
                }
                LayoutNode2.traceEventStart(434140383, changed, -1, String(codePoints, 0, count))
            }
            // Passes on only bits 1 to 3 of changed; bit 0 and bits 4 and up are dropped.
            p1(p2, changed and 0xe)
            if (LayoutNode2.isTraceInProgress()) {
                LayoutNode2.traceEventEnd()
            }
            // Returning here keeps the skipToGroupEnd call below from also running.
            return
        }
        p2.skipToGroupEnd()
    }
}
