/*
 * Captures a screen's session, layout inputs, modifiers and callbacks, and on invoke emits them
 * inside a traced group. Unless the composer says to skip, it derives a mode value and reuses or
 * rebuilds a remembered session callback. It then passes a chained modifier and a wrapped
 * MeasureAction to Frame.
 */
package app.ui

class ScreenLambda(
    private val color: PlayerSession,
    private val present: LineBreaker,
    private val size: Int,
    private val inputState: Int,
    private val float: PagerState,
    private val packedValue: AnnotatedSpan,
    private val windowSize: IconFactory17,
    private val windowTitle: Modifier,
    private val screenWidth: Modifier,
    private val current: Modifier,
    private val text: Modifier,
    private val doubleValue: SuspendCallback4,
    private val shape: IconClipPath,
    private val float1: Boolean,
    private val layoutResult: Boolean,
    private val visible: Function1<Event2, Unit>,
    private val available: IntMapper2,
    private val const: Density
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Decodes the obfuscated source-information string code point by code point
        Tracer.startGroup(composer, (Asic.stutter() xor 0x2cc0).toShort().run {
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
        // Runs the body only if shouldExecute agrees; for example, changed 6 passes false (its low
        // bits equal 2) and 0 for bit 0.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (Tracer.isEnabled()) {
                val start = (SpidersWeb.shift() xor 0xffff8d58.toInt()).toShort()
                val offset = (SpidersWeb.shift() xor 0xffff942d.toInt()).toShort()
                val decoded = IntArray("".length)
                val codePoints = CodePointIterator("")
                var index = 0
                while (codePoints.hasNext()) {
                    val codePoint = codePoints.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // This trace label shifts each code point by start plus index minus offset and
                    // uses no key.
                    decoded[index] = codec.fromValue(start + index + codec.toValue(codePoint) - offset)
                    index++
                }
                Tracer.traceEventStart(-1835647873, changed, -1, String(decoded, 0, index))
            }
            val value = getMode(Builder.build(Modifier, color.density()), present, size, inputState)
            Tracer.endGroup(composer, 713003803,
                PairKeyDecoder.decode("",
                    (PcgRandom.seed() xor 0xffffbf59.toInt()).toShort(), (PcgRandom.seed() xor 0xffffa000.toInt()).toShort()))
            val colorChanged = composer.changedObject(color)
            val session = color
            var rememberedValue = composer.rememberedValue()
            // The callback is rebuilt only when color changed or nothing is stored yet, so the
            // cast below relies on this slot holding a SessionCallback.
            if (colorChanged || rememberedValue === Composer.Empty) {
                rememberedValue = SessionCallbackImpl(session)
                composer.updateRememberedValue(rememberedValue)
            }
            val sessionCallback = rememberedValue as SessionCallback
            Tracer.finish(composer)
            // Order matters here. windowTitle and screenWidth follow the session modifier, the
            // breaker wraps them, current and text come next, and the callback modifier wraps the
            // whole chain.
            Frame(
                callbackModifier(
                    breakerModifier(
                        sessionModifier(value, float, packedValue, windowSize, sessionCallback).then(windowTitle).then(screenWidth),
                        present
                    ).then(current).then(text),
                    doubleValue
                ),
                wrap(-1172467467, true, MeasureAction(shape, color, float1, layoutResult, visible, packedValue, available, const, inputState), composer, 54),
                composer, 48, 0
            )
            if (Tracer.isEnabled()) {
                Tracer.finishAll()
            }
            // Returning here leaves skipToGroupEnd for the path where the body did not run.
            return
        }
        composer.skipToGroupEnd()
    }
}
