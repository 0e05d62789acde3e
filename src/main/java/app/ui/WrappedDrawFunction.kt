/*
 * Wraps a three-argument composable function into the four-argument form used by its caller. The
 * selected index is accepted but never forwarded. The body records source information, resolves
 * whether the anchor changed, and then either invokes the wrapped function or skips the group.
 * Trace events bracket the call only while tracing is active.
 */
package app.ui

internal class WrappedDrawFunction(
        private val function: (ActionContext, Composer, Int) -> Unit
) : QuadFunction<ActionContext, Int, Composer, Int, Unit> {

    override fun invoke(
            anchor: ActionContext,
            selected: Int,
            composer: Composer,
            selectionState: Int,
    ) {
        // Decode the source information string code point by code point.
        val seed = (KeySeed.value() xor 0xffffbd87.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each decoded code point is offset by the seed plus its position, so equal characters
            // at different indices encode differently.
            codePoints[count] = codec.encode(seed + count + codec.decode(codePoint))
            count++
        }
        sourceInformation(composer, String(codePoints, 0, count))

        @Suppress("NAME_SHADOWING")
        var selectionState = selectionState
        // When bits 0x6 hold no change state for anchor, 0x4 marks it changed and 0x2 unchanged.
        if (selectionState and 0x6 == 0) {
            selectionState = selectionState or
                if (composer.changed(anchor)) 0x4
                else 0x2
        }
        // The first argument is ((selectionState and 0x83) != 0x82). For example, 0x82 gives
        // false, so execution depends on the composer and the lowest bit passed alongside.
        if (composer.shouldExecute(
                        selectionState and 0x83 != 0x82,
                        selectionState and 0x1,
                )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                        -1010194746, selectionState, -1,
                        StringCrypt.decode(
                                "",
                                (LabelSeed.value() xor 0x4c62).toShort()
                        ),
                )
            }
            // Masking with 0xE keeps only bits 1 to 3. For example, 0x85 forwards 0x4, dropping
            // bit 0 and the higher bits.
            function(anchor, composer, selectionState and 0xE)
            if (isTraceInProgress()) { traceEventEnd() }
        } else {
            composer.skipCurrentGroup()
        }
    }
}
