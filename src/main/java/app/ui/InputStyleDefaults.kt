/*
 * Produces default input styling values inside traced composer groups. Each method rebuilds a
 * label from encoded code points and opens a group with Tracer.begin. It emits a trace record only
 * when tracing is on, then resolves its value through the composer. Finally it closes the section
 * and the group in reverse order.
 */
package app.ui

object InputStyleDefaults {
    /**
     * Read once, when the object is first initialized, from the shared size tokens.
     */
    val defaultSize: Float = SizeTokens.INSTANCE.defaultSize()

    fun measure(composer: Composer, changed: Int): TextMetrics {
        // Builds the marker text from its encoded form.
        val seed = (CharShiftKey.value() xor 0xffffe82f.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            // Each code point is mapped to its codec offset, shifted down by seed xor its index,
            // and mapped back through the same codec.
            codes[count] = codec.fromOffset(codec.toOffset(code) - (seed xor count))
            count++
        }
        Tracer.begin(composer, -1938678202, String(codes, 0, count))
        // The extra label and trace record are built only while tracing is enabled; this label
        // adds twice its seed plus the index instead of subtracting.
        if (Tracer.isTraced()) {
            val traceSeed = (CharMaskKey.value() xor 0xfffffb71.toInt()).toShort().toInt()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val code = traceReader.next()
                val codec = CharCodec.forCode(code)
                traceCodes[traceCount] = codec.fromOffset(traceSeed + traceSeed + traceCount + codec.toOffset(code))
                traceCount++
            }
            Tracer.trace(-1938678202, changed, -1, String(traceCodes, 0, traceCount))
        }
        val baseStyle = StyleResolver.resolve(TextMetrics.DEFAULT, composer, 6)
        val parts = StyleParts.DEFAULTS
        // Starts from the resolved default metrics and overlays the combined primary and secondary
        // parts.
        val measureStyle = TextMetricsOps.withStyle(
            baseStyle,
            StyleParts.combine(parts.primary(), parts.secondary())
        )
        // endSection pairs with the traced branch above, while Tracer.end always closes the group
        // opened by Tracer.begin.
        if (Tracer.isTraced()) {
            Tracer.endSection()
        }
        Tracer.end(composer)
        return measureStyle
    }

    fun readLong(composer: Composer, changed: Int): Long {
        // Builds the marker text from its encoded form.
        val seed = (CharMaskKey.value() xor 0xffffb1ac.toInt()).toShort().toInt()
        val step = (CharMaskKey.value() xor 0xfffff380.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            val offset = codec.toOffset(code)
            // The mask entry cycles through count modulo the mask size and is xored with a seed
            // term that grows by step per index, then the offset is added.
            codes[count] = codec.fromOffset(
                (StringCrypt.mask[count % StringCrypt.mask.size] xor (seed + seed + count * step)) + offset
            )
            count++
        }
        Tracer.begin(composer, 1528098623, String(codes, 0, count))
        if (Tracer.isTraced()) {
            Tracer.trace(
                1528098623,
                changed,
                -1,
                StringCrypt.decode(
                    "",
                    (CharMaskKey.value() xor 0xffffb2f9.toInt()).toShort()
                )
            )
        }
        val color = ColorResolver.resolve(ColorTokenSet.INSTANCE.colorToken(), composer, 6)
        if (Tracer.isTraced()) {
            Tracer.endSection()
        }
        Tracer.end(composer)
        return color
    }
}
