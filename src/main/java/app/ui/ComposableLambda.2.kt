/*
 * Adapts a producer of offsets into a Modifier during composition. It measures the producer, keeps
 * a DurationProvider built from that measurement across recompositions, and passes the kept
 * producer to the mapper. Tracing calls wrap the work, and the composer group is ended only after
 * the mapper returns.
 */
package app.ui

internal class ComposableLambda(
    val producer: ValueProducer<Offset>,
    val mapper: ValueMapper<ValueProducer<Offset>, Modifier>
) : BaseLambda<Modifier>(3), TriFunction<Modifier, Composer, Int, Modifier> {
    public override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // A trace label is built and reported with the changed bit flags only when
        // HashUtil.matches accepts the composer.
        if (HashUtil.matches(
                759876635,
                composer,
                composer,
                CacheUtils.decodeString("", (SlotStore.nextSlot() xor 4323).toShort())
            )
        ) {
            val base = (PcgRandom.nextValue() xor 0xffffb2d3.toInt()).toShort()
            val step = (PcgRandom.nextValue() xor 0xffffef6c.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointCursor("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val glyphs = GlyphCodec.of(code)
                // Each code point is decoded, shifted down by a key-table entry XORed with
                // index*step+base, and re-encoded; the key index wraps modulo the table size.
                codes[index] = glyphs.encode(
                    glyphs.decode(code) - (KeyTable.KEY[index % KeyTable.KEY.size] xor (index * step + base))
                )
                index++
            }
            Tracer.trace(759876635, changed, -1, String(codes, 0, index))
        }
        val modifier2: ValueProvider2<Offset> =LayoutUtils2.measure(producer, composer, 0)
        val fn: ValueMapper<ValueProducer<Offset>, Modifier> = mapper
        val key = (SlotStore.nextSlot() xor 16643).toShort()
        val labelCodes = IntArray("".length)
        val labelReader = CodePointCursor("")
        var labelIndex = 0
        while (labelReader.hasNext()) {
            val code = labelReader.next()
            val glyphs = GlyphCodec.of(code)
            // Unlike the first label, this one shifts each code point up by three times the key
            // plus its position.
            labelCodes[labelIndex] = glyphs.encode(key + key + key + labelIndex + glyphs.decode(code))
            labelIndex++
        }
        val buildParts = String(labelCodes, 0, labelIndex)
        Tracer.traceEvent(composer, -1667323889, buildParts)
        val dirty: Boolean = composer.changed(modifier2)
        var result2: Any? = composer.rememberedValue()
        // A new DurationProvider is built when the measured value changed or nothing is stored
        // yet; otherwise the stored one is reused, so the mapper gets the same instance across
        // recompositions.
        if (dirty || result2 === Composer.Empty) {
            result2 = DurationProvider(modifier2)
            composer.updateRememberedValue(result2)
        }
        val remembered = result2 as ValueProducer<Offset>
        Tracer.start(composer)
        val result: Modifier = fn.invoke(remembered)
        // The trace section is ended only while tracing is active, and then the group is closed
        // before the result is returned.
        if (Tracer.isTraceInProgress()) {
            Tracer.endSection()
        }
        composer.endGroup()
        return result
    }

    companion object {
        fun packedOf(provider: ValueProvider2<Offset>): Long = provider.value.packedValue()
        fun packedOfRaw(raw: ValueProvider2<Offset>): Long = packedOf(raw)
    }
}
