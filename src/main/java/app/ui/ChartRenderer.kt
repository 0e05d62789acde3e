/*
 * Column content callback that sets a trace label on the composer, skips its body when the change
 * bits and composer allow it, and otherwise draws one chart button in a width-filling weighted
 * slot, wrapped in optional trace start and end events.
 */
package app.ui

class ChartRenderer(
    private val store: SuspendStore,
    private val enabled: Boolean
) : LambdaBase(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        var flags = changed
        // The mask is cut to 16 bits by toShort; below, each code point is lowered by the mask
        // plus its index before the result becomes the label.
        val emptyMask = (SeedSource.next() xor 0xffffc164.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (emptyMask + count))
            count++
        }
        Tracer.setLabel(
            composer,
            String(codes, 0, count)
        )
        // When bits 0x6 are clear, the scope's state is unknown, so the composer is asked: changed
        // records 4, unchanged records 2.
        val flags2 = if ((flags and 0x6) == 0) {
            flags or (if (composer.changed(scope)) 4 else 2)
        } else flags
        // Skips only when bits 0x13 read exactly 0x12, for example flags2 of 0x12, and the
        // composer reports it is skipping.
        if ((flags2 and 0x13) == 0x12 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                1989171225,
                flags2,
                -1,
                ProcessUtils.decode("", (SeedGenerator2.seed() xor 0x5251).toShort())
            )
        }
        val mod = scope.weight(Modifier3.fillMaxWidth, ContextHolder.current())
        ChartButtons.drawButton(
            store,
            enabled,
            mod,
            0L,
            0L,
            0.0f,
            composer,
            1572864,
            56
        )
        // Closes the trace event only under the same check that opened it.
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

}
