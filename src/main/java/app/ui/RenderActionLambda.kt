/*
 * A two-argument lambda driven by a Composer, whose invoke forwards to render. render builds a
 * trace name from code points shifted by seed-derived values and starts a trace. It then either
 * emits one color-scheme entry through ColorSchemeCache or skips the group. That entry wraps the
 * default modifier with a message built by a second code point loop and combines it with the
 * arrangement and scope. Trace events are recorded only while Tracer.isTracing() is true.
 */
package app.ui

internal class RenderActionLambda(
    private val arrangement: ArrangementSpec,
    private val scope: ScopedCache3,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        render(p1, p2)
    }

    fun render(
        composer: Composer,
        changed: Int,
    ) {
        // Each code point at index i becomes decode(cp) + baseShift + i + extraShift, re-encoded
        // with the same codec, and count tracks how many entries of codes are filled.
        val baseShift = (CipherSeed.value() xor 0xffffc049.toInt()).toShort()
        val extraShift = (CipherSeed.value() xor 0xffffc294.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[count] = codec.encode(baseShift + count + codec.decode(codePoint) + extraShift)
            count++
        }
        Tracer.traceStart(composer, String(codes, 0, count))
        // The body is bypassed through skipToGroupEnd only when the low two bits of changed equal
        // 2 and the composer reports that it may skip.
        if ((changed and 3) != 2 || !composer.shouldSkip()) {
            if (Tracer.isTracing()) {
                Tracer.traceEvent(
                    211026382,
                    changed,
                    -1,
                    TextDescriptor.decode("", (TraceSeed.value() xor 0xfffffcb5.toInt()).toShort()),
                )
            }
            val modifier = Modifier.defaultScheme
            val maskOffset = (CipherSeed.value() xor 0xfffff705.toInt()).toShort()
            val maskStep = (CipherSeed.value() xor 0xffffd81b.toInt()).toShort()
            val textCodes = IntArray("".length)
            val textReader = CodePointReader("")
            var textLength = 0
            while (textReader.hasNext()) {
                val codePoint = textReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // The subtracted offset mixes the key entry at textLength modulo the key size with
                // textLength * maskStep + maskOffset, so the key repeats cyclically.
                textCodes[textLength] = codec.encode(
                    codec.decode(codePoint) -
                        (CipherTable.key[textLength % CipherTable.key.size] xor (textLength * maskStep + maskOffset)),
                )
                textLength++
            }
            ColorSchemeCache.cachedOrAccumulated(
                config = IconConstants.build(
                    request = OutcomeFactory.create(
                        description = SignalFactory.wrap(
                            target = modifier,
                            message = String(textCodes, 0, textLength),
                        ),
                        source = arrangement,
                    ),
                    arrangement = scope,
                    device = ConfigDefaults.keepAspectFixedToWidth(false, 0.0f, 0L, composer, 0, 7),
                ),
                value = composer,
                valueSpace = 0,
            )
            if (Tracer.isTracing()) {
                Tracer.traceEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
