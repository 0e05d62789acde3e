/*
 * Composable body that records decoded source information on the composer, then either skips to
 * the group end or brackets an empty region with trace start and trace end events, doing no other
 * work.
 */
package app.ui

internal object ProcessAction : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Source information is decoded with the shared key table.
        val key = (KeySeed.value() xor 0x13b2).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point is shifted down by a key-table entry chosen cyclically by index,
            // XORed with the key plus the index.
            codes[index] = decoder.fromCode(
                decoder.toCode(codePoint) - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (key + index))
            )
            index++
        }
        ComposerKt.sourceInformation(composer, String(codes, 0, index))
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; any other combination runs the traced branch.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -297736342,
                    changed,
                    -1,
                    TextDecoder.decode(
                        "",
                        (MixSeed.value() xor 0x3f78).toShort(),
                        (MixSeed.value() xor 0x4a37).toShort()
                    )
                )
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
