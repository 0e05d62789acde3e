/*
 * Opens a trace group for the composer, then skips the body when the flags and composer allow it;
 * otherwise it emits a trace event with a label built at run time and pops the group.
 */
package app.ui

internal object DrawLambda9 : LambdaBase(3),
    Function3<CacheScope, UiComposer, Int, Unit> {
    override fun invoke(dp: CacheScope, composer: UiComposer, flags: Int) {
        Tracer.push(composer, "".decodeSeed((SlotStore.slot10() xor -0x391F).toShort()))
        // Flags with bit 0x10 set and bit 0x01 clear, such as 0x10, together with a skipping
        // composer, jump straight to the group end.
        if (flags and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isPublished()) {
            // Decodes the trace label code point by code point.
            val key = (Seeds.seed10() xor -0x4BF2).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each code point is replaced by the one whose codec index is lower by key xor its
                // position.
                codePoints[count] = codec.codePointAt(codec.indexOf(codePoint) - (key.toInt() xor count))
                count++
            }
            Tracer.trace(-162643127, flags, -1, String(codePoints, 0, count))
        }
        if (Tracer.isPublished()) {
            Tracer.pop()
        }
    }
}
