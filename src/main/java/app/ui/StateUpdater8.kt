/*
 * Records source info, then either skips to the group end or, while tracing, emits a trace event
 * carrying decoded text. After the trace event, it closes the trace group.
 */
package app.ui

import kotlin.jvm.functions.Function2

object StateUpdater8 : Function2<GroupComposer, Int, Unit> {
    override fun invoke(composer: GroupComposer, changed: Int) {
        Logger2.recordSource(composer, StringDecoderB.decode("", (MaskSource.get() xor 0xffffb537.toInt()).toShort()))
        // Skips only when the low two bits are exactly binary 10 and the composer allows skipping.
        // For example, changed = 6 qualifies, while 7 or 5 does not.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            // Returning here also skips both trace calls below.
            return
        }
        if (Logger2.isTraceInProgress()) {
            val base = (SaltSource.get() xor 0x27aa).toShort()
            val step = (SaltSource.get() xor 0x28d7).toShort()
            // Decode the trace info text
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[count] = codec.fromOffset(
                    codec.toOffset(codePoint)
                            - (KeyTable.table[count % KeyTable.table.size].toInt() xor (count * step + base))
                )
                count++
            }
            Logger2.traceEvent(-1023749866, changed, -1, String(codes, 0, count))
        }
        if (Logger2.isTraceInProgress()) {
            // Ends the group only when tracing is active, matching the traceEvent above.
            Logger2.endTraceGroup()
        }
    }
}
