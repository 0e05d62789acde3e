/*
 * Replays a FaceStateSource as content. It opens a labelled group and returns early when the
 * incoming flags allow skipping. Otherwise it computes paddings and the source's slot, remembers a
 * ProgressCallback keyed on the source, and hands all three to Controller. Trace events start and
 * finish only while Tracer is enabled.
 */
package app.ui

class SourceLambda(private val source: FaceStateSource) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Decodes the obfuscated source-information string code point by code point
        Tracer.startGroup(composer, (ShiftSource.value() xor 0xffffd401.toInt()).toShort().run {
            val decoded = IntArray("".length)
            val codePoints = CodePointIterator("")
            var index = 0
            while (codePoints.hasNext()) {
                val codePoint = codePoints.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                decoded[index] = codec.fromValue(codec.toValue(codePoint) - (this + index))
                index++
            }
            String(decoded, 0, index)
        })
        // Skips only when the low two bits are exactly 2 and the composer is skipping; changed 6
        // qualifies, while changed 3 never does.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isEnabled()) {
            Tracer.traceEventStart(-1490010652, changed, -1,
                StringDecoder.decode("", (CentreLetter.baseShift() xor 0xffffd349.toInt()).toShort()))
        }
        val paddingValues = paddingValues(Modifier, top())
        val p0 = source.slot()
        Tracer.endGroup(composer, 1752251243, (CentreLetter.baseShift() xor 0xffffc30a.toInt()).toShort().run {
            val decoded = IntArray("".length)
            val codePoints = CodePointIterator("")
            var index = 0
            while (codePoints.hasNext()) {
                val codePoint = codePoints.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                decoded[index] = codec.fromValue(codec.toValue(codePoint)
                        - (Whisper.key[index % Whisper.key.size].code xor (this + index)))
                index++
            }
            String(decoded, 0, index)
        })
        // A new ProgressCallback is stored only when the source changed or the slot is empty;
        // otherwise the earlier one is reused.
        val dest = composer.changed(source)
        val currentSource = source
        var functionReference = composer.rememberedValue()
        if (dest || functionReference === Composer.Empty) {
            functionReference = ProgressCallback(currentSource)
            composer.updateRememberedValue(functionReference)
        }
        val hoverContent = functionReference as HoverContent
        Tracer.finish(composer)
        Controller(paddingValues, p0, hoverContent, composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.finishAll()
        }
    }
}
