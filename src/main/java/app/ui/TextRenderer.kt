/*
 * Acts as a four-argument content function, invoked with a Composer, that draws one of two
 * variants chosen by ContentMode. All values, callbacks and styling are fixed as constructor
 * fields. Each call attaches source info, opens a trace section when tracing is on, wraps the
 * chosen renderer in a replaceable group, and ends the trace afterwards. The strings handed to the
 * composer and the tracer are rebuilt code point by code point at run time, using KeyTable and
 * runtime seed values.
 */
package app.ui

class TextRenderer(
    val initialValue: Long?,
    val displayedValue: Long,
    val onValueChange: (Long?) -> Unit,
    val onDisplayedValueChange: (Long) -> Unit,
    val state: ContentState,
    val range: IntProgressionRange,
    val validator: ContentValidator,
    val format: ContentFormat,
    val colors: ContentColors,
) : Function4<ContentScope, ContentMode, Composer, Int, Unit> {
    override fun invoke(
        scope: ContentScope,
        mode: ContentMode,
        composer: Composer,
        changed: Int,
    ) {
        val seed = (SeedSource.value() xor 0x4ea0).toShort()
        // The array is sized by the literal's UTF-16 length, which is never less than its
        // code-point count, so writing one entry per code point stays in bounds.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forChar(codePoint)
            val shift = mapper.charToInt(codePoint)
            // Each code point is shifted by a KeyTable entry, cycled by position and xored with a
            // value built from the seed and the position.
            codes[count] = mapper.intToChar((KeyTable.values[count % KeyTable.values.size].toInt() xor (seed + seed + count)) + shift)
            count++
        }
        TraceSupport.sourceInfo(composer, String(codes, 0, count))
        if (TraceSupport.isTracing()) {
            val offset = (KeyProvider.value() xor 0xffff9c22.toInt()).toShort()
            val step = (KeyProvider.value() xor 0xffffa2e5.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.next()
                val mapper = CharMapper.forChar(codePoint)
                traceCodes[traceCount] = mapper.intToChar(
                    mapper.charToInt(codePoint) - (KeyTable.values[traceCount % KeyTable.values.size].toInt() xor (traceCount * step + offset))
                )
                traceCount++
            }
            // This section starts only while tracing is on, and it is closed by the traceEnd check
            // at the end of invoke.
            TraceSupport.traceStart(-459778869, changed, -1, String(traceCodes, 0, traceCount))
        }
        if (mode == ContentMode.Primary) {
            // Each branch opens a replaceable group with its own key and closes it with endGroup.
            // The fallback branch opens an empty group, so every mode leaves the composer's groups
            // balanced.
            composer.startReplaceableGroup(-1870116901)
            TraceSupport.sourceInfo(
                composer,
                TextDecoder.decode("", (ShiftSource.value() xor 0xffff989e.toInt()).toShort())
            )
            // Only the primary variant receives displayedValue and its change callback. Both
            // renderers get 0 as their final argument instead of changed.
            PrimaryContent.render(
                initialValue, displayedValue, onValueChange, onDisplayedValueChange,
                state, range, validator, format, colors, composer, 0
            )
            composer.endGroup()
        } else if (mode == ContentMode.Secondary) {
            composer.startReplaceableGroup(-1870098348)
            val mask = (ImageCompositionMode.shutterSpeed32() xor 0x26d2).toShort()
            val step = (ImageCompositionMode.shutterSpeed32() xor 0x54fa).toShort()
            val infoCodes = IntArray("".length)
            val infoReader = CodePointReader("")
            var infoCount = 0
            while (infoReader.hasNext()) {
                val codePoint = infoReader.next()
                val mapper = CharMapper.forChar(codePoint)
                infoCodes[infoCount] = mapper.intToChar(((infoCount * step) xor mask.toInt()) + mapper.charToInt(codePoint))
                infoCount++
            }
            TraceSupport.sourceInfo(composer, String(infoCodes, 0, infoCount))
            SecondaryContent.render(
                initialValue, onValueChange, state, range, validator, format, colors, composer, 0
            )
            composer.endGroup()
        } else {
            composer.startReplaceableGroup(-2138080579)
            composer.endGroup()
        }
        if (TraceSupport.isTracing()) {
            TraceSupport.traceEnd()
        }
    }
}
