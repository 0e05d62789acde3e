/*
 * Three-argument composable callback whose invoke forwards to update. update records decoded
 * source information, then either skips to the group end or emits a trace start carrying a decoded
 * name followed by a trace end.
 */
package app.ui

object ThreeArgAction2 : Lambda(3),
    Function3<CacheScope, Composer, Int, Unit> {
    override fun invoke(scope: CacheScope, composer: Composer, changed: Int): Unit {
        update(scope, composer, changed)
        return Unit
    }

    fun update(scope: CacheScope, composer: Composer, changed: Int) {
        // Source information is decoded one code point at a time.
        val key = (MaskSeed.value() xor 0xffffac2e.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point is shifted up by three times the key plus its index, so key 2 at
            // index 1 adds 7.
            codes[index] = decoder.fromCode(key + key + key + index + decoder.toCode(codePoint))
            index++
        }
        ComposerKt.sourceInformation(composer, String(codes, 0, index))
        // The mask here is 0x11: skipping happens only when bit 4 is set, bit 0 is clear and the
        // composer is skipping.
        if ((changed and 0x11) != 0x10 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace name is decoded only while a trace is in progress, so untraced runs
                // avoid this loop.
                val mix = (SaltSeed.value() xor 0xffffb51c.toInt()).toShort().toInt()
                val step = (SaltSeed.value() xor 0xfffff589.toInt()).toShort().toInt()
                val traceCodes = IntArray("".length)
                val traceCursor = StringCursor("")
                var traceIndex = 0
                while (traceCursor.hasNext()) {
                    val codePoint = traceCursor.next()
                    val decoder = CharDecoder.of(codePoint)
                    // Each code point gains index times step XORed with mix; step 2 and mix 5 at
                    // index 3 add 6 xor 5, which is 3.
                    traceCodes[traceIndex] = decoder.fromCode(((traceIndex * step) xor mix) + decoder.toCode(codePoint))
                    traceIndex++
                }
                ComposerKt.traceEventStart(
                    -994959539,
                    changed,
                    -1,
                    String(traceCodes, 0, traceIndex)
                )
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
