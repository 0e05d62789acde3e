/*
 * Renders one text entry, looked up by key from a ValueGroup5 runner, as the body of a
 * three-argument composable lambda. invoke forwards to render. render first completes the change
 * flags for the runner. It skips the whole group when nothing changed and the composer allows
 * skipping. Otherwise it draws the text through TextRenderer, bracketed by start and end trace
 * events when tracing is active.
 */
package app.ui

class ComposableLambdaInvoker(
    val key: Int,
) : kotlin.jvm.internal.Lambda<Unit>(3),
    Function3<ValueGroup5, SecondsText, Int, Unit> {
    override fun invoke(
        p1: ValueGroup5,
        p2: SecondsText,
        p3: Int,
    ) {
        render(p1, p2, p3)
    }

    fun render(runner: ValueGroup5, composer: SecondsText, changed: Int) {
        var flags = changed
        CompositionTracing.sourceInformation(
            composer,
            TextDecoder.decodePair(
                "",
                (CipherSeed.value() xor 0xffff9df9.toInt()).toShort(),
                (CipherSeed.value() xor 0xffff9d4f.toInt()).toShort(),
            ),
        )
        // Unless the caller already decided, 4 marks the receiver as changed and 2 as unchanged.
        if ((flags and 6) == 0) {
            // Bit 8 of the flags selects an identity check through changedInstance instead of
            // changed.
            val receiverChanged =
                if ((flags and 8) == 0) composer.changed(runner) else composer.changedInstance(runner)
            flags = (if (receiverChanged) 4 else 2) or flags
        }
        // The mask 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 are set with bit 0 clear.
        // For example, with changed = 16 and an unchanged runner, flags become 18, so a skipping
        // composer jumps to the group end. If the runner changed, flags become 20, 20 and 0x13
        // gives 16, and the text is drawn.
        if ((flags and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (CompositionTracing.isTraceInProgress()) {
            val salt = (CipherSalt.value() xor 0x435).toShort()
            val step = (CipherSalt.value() xor 0x4af1).toShort()
            // The array is sized to the encoded string's char count, which is never below its code
            // point count, so the writes stay in bounds.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            // Decodes the encoded string code point by code point.
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val ordinal = codec.toOrdinal(codePoint)
                codes[length] = codec.fromOrdinal(
                    (TextCipher.keys[length % TextCipher.keys.size] xor (salt + salt + length * step)) + ordinal,
                )
                length++
            }
            CompositionTracing.traceEventStart(1601820568, flags, -1, String(codes, 0, length))
        }
        TextRenderer.instance.draw(
            runner.textFor(Modifier3.value, key, true),
            FloatDp.Zero.toDp(),
            0.0f,
            0L,
            null,
            composer,
            196656,
            28,
        )
        // The end event is emitted only while tracing is active, matching the start event issued
        // above.
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventEnd()
        }
    }
}
