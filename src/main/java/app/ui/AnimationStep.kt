/*
 * Renders one composition step. It records source information and returns early when the composer
 * reports the inputs unchanged. Otherwise it builds a tagged modifier and remembers an observer of
 * value. It then starts the animated color from the modifier chain, the source value and the
 * interpolator, and hands that color to the color scheme lookup. When tracing is active, a trace
 * start and a trace end bracket this work.
 */
package app.ui

/**
 * Composable body: remembers an observer of [value] and renders the
 * tagged content together with [source] and [interpolator].
 */
class AnimationStep(
    val value: ValueProvider3<Float>,
    val source: EdgeValues,
    val interpolator: ColorScheme,
) : BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(initialText: UiComposer, changed: Int) {
        Tracer.sourceInformation(
            initialText,
            InfoDecoder.decode(
                "",
                (InfoSeed.value() xor 0xffffa1ad.toInt()).toShort(),
                (InfoSeed.value() xor 0xffffbb75.toInt()).toShort(),
            ),
        )
        // If the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and nothing below runs; the trace has not been started yet, so no end call is
        // needed.
        if ((changed and 3) == 2 && initialText.skipping) {
            initialText.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -1862011490, changed, -1,
                TraceDecoder.decode(
                    "",
                    (TraceSeed.value() xor 0xffffde64.toInt()).toShort(),
                    (TraceSeed.value() xor 0xffffab45.toInt()).toShort(),
                ),
            )
        }

        val baseModifier = UiModifier.Companion
        val s = (TagSeed.value() xor 0x54cb).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var n = 0
        // Each code point moves back in its glyph map by twice s plus its position, so at n = 3 it
        // moves by s + s + 3; codes is sized by the string's length.
        while (cursor.hasNext()) {
            val c = cursor.next()
            val glyphs = GlyphMap.of(c)
            codes[n] = glyphs.fromIndex(glyphs.toIndex(c) - (s + s + n))
            n++
        }
        val tagged = ModifierTags.withTag(baseModifier, String(codes, 0, n))

        Tracer.sourceInformationMarkerStart(
            initialText, -425107715,
            MarkerDecoder.decode("", (MarkerSeed.value() xor 0xffffee16.toInt()).toShort()),
        )
        // The observer is rebuilt only when value changed or nothing is remembered yet; otherwise
        // the remembered instance is reused across recompositions.
        val valueChanged = initialText.changed(value)
        var runtimeValue = initialText.rememberedValue()
        if (valueChanged || runtimeValue === UiComposer.Empty) {
            runtimeValue = ValueObserver(value)
            initialText.updateRememberedValue(runtimeValue)
        }
        val observer = runtimeValue as (Any?) -> Unit
        // This closes the marker opened above, and the two calls must stay paired.
        Tracer.sourceInformationMarkerEnd(initialText)

        val animatedColor: State6 = CoroutineStarters.startCoroutine3(ModifierChain.attach(tagged, observer), source.value(), interpolator)

        ColorSchemeCache.lookup(animatedColor, initialText, 0)

        // This end call is guarded by the same check as the start call, so the trace events stay
        // balanced.
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }
}
