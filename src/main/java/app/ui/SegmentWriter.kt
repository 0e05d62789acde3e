/*
 * Renders the retry content of one item at a fixed index inside a traced, skippable builder step.
 * The source marker and the trace label are first rebuilt from masked code points. The changed
 * bits then decide whether the builder runs or skips. When it runs, the index is resolved through
 * the item's handler table into a slot and a local index, and the slot's onRetry handler renders
 * with that local index.
 */
package app.ui

class SegmentWriter(
    private val item: DataItem,
    private val index: Int,
) : (AxisBuilder, Int) -> Unit {
    override fun invoke(builder: AxisBuilder, changed: Int) {
        // Unmasks the source marker code point by code point.
        val mask = (StringMaskPine.value() xor 0xffffbad9.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codes[count] = codec.fromOffset(mask + mask + mask + count + codec.toOffset(codePoint))
            count++
        }
        TraceSupport.markSource(builder, String(codes, 0, count))
        // The first argument is false only when the low two bits of changed equal 2, for example
        // changed = 6. Bit 0 is passed separately as the second argument.
        if (builder.shouldRun((changed and 3) != 2, changed and 1)) {
            if (TraceSupport.isTracing()) {
                val first = (StringMaskOak.value() xor 0x6ab8).toShort().toInt()
                val second = (StringMaskOak.value() xor 0x26e).toShort().toInt()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceCount = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.nextCodePoint()
                    val codec = GlyphCodec.of(codePoint)
                    traceCodes[traceCount] = codec.fromOffset((traceCount * second xor first) + codec.toOffset(codePoint))
                    traceCount++
                }
                // The begin call is guarded by isTracing, and the matching endTrace below checks
                // the same flag.
                TraceSupport.beginTrace(608834466, changed, -1, String(traceCodes, 0, traceCount))
            }
            val handle = item.handlerOf()
            val position = this.index
            val slot = handle.table()[position]
            // Subtracting the slot's offset converts the global position into one relative to that
            // slot: position 7 in a slot at offset 5 gives 2.
            val localIndex = position - slot.offset()
            val handlers = slot.value() as ActionHandlers
            val onRetry = handlers.onRetry
            onRetry.render(DefaultItemScope, localIndex, builder, 6)
            if (TraceSupport.isTracing()) {
                TraceSupport.endTrace()
            }
            return
        }
        // When the builder declines to run, the remaining content is skipped and nothing is
        // rendered.
        builder.skipRemaining()
    }
}
