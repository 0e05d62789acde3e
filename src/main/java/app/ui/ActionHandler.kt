/*
 * Logs a string built from a code-point transform, then either emits a text element with a
 * resolved label or skips the group. The changed bitmask and the composer's skipping flag choose
 * the path; under tracing, a start event before the text is matched by an end event after it.
 */
package app.ui

object ActionHandler : Function3<BindingHolder, UiComposer, Int, Unit> {
    override fun invoke(
        representation: BindingHolder,
        composer: UiComposer,
        changed: Int
    ) {
        // Decode the embedded string code point by code point.
        val key = (CipherMask.value() xor 0xffff8b14.toInt()).toShort()
        val step = (CipherMask.value() xor 0xfffffd9d.toInt()).toShort()
        // Sized from the source length, which bounds how many code points the loop writes.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code is (index * step) XOR key plus the decoded value, so equal characters at
            // different positions encode differently.
            codes[length] = codec.encode((length * step xor key.toInt()) + codec.decode(codePoint))
            length++
        }
        BindingCaps.log(
            composer,
            String(codes, 0, length)
        )
        // Masked with 0x11: changed = 0x10 while skipping goes to skipToGroupEnd, whereas 0x11
        // always composes.
        if (changed and 0x11 != 0x10 || !composer.skipping) {
            if (BindingCaps.traceInProgress()) {
                // Decode the embedded string code point by code point.
                val traceKey = (CipherSeed.value() xor 0x2d3).toShort()
                val traceStep = (CipherSeed.value() xor 0x44c).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceLength = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.next()
                    val codec = CharCodec.of(codePoint)
                    // This variant subtracts (traceKey + index) and traceStep from the decoded
                    // value instead.
                    traceCodes[traceLength] = codec.encode(codec.decode(codePoint) - (traceKey + traceLength) - traceStep)
                    traceLength++
                }
                BindingCaps.traceEventStart(
                    1425358052,
                    changed,
                    -1,
                    String(traceCodes, 0, traceLength)
                )
            }

            val strings = ResourceTable.strings
            // Only the label is resolved; the other arguments stay null or zero.
            Launcher2.text(
                ResourceText.resolve(ResourceTable.lookup(StringKeys.label), composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
            if (BindingCaps.traceInProgress()) {
                BindingCaps.traceEventEnd()
            }
        } else {
            // The log call above still runs on this path.
            composer.skipToGroupEnd()
        }
    }
}
