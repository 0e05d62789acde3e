/*
 * Composable body that lays out a chip. It first records source information for the composer.
 * Unless the composer lets the group be skipped, it wraps content and context in a remembered
 * ChipContentLambda and passes that to SurfaceDefaults.ChipLayout along with context and modifier.
 * Trace begin and end calls surround the layout only while tracing is active, so the two calls
 * stay paired.
 */
package app.ui

class PipelineStep3(
    @JvmField val context: Quintet,
    @JvmField val modifier: Modifier3,
    @JvmField val content: (ContentScope) -> Unit,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Decode the embedded text code point by code point.
        val seed = (RandomSource2.next() xor 0x2DE).toShort()
        // The array is sized by UTF-16 length, which is never smaller than the number of code
        // points, so count stays in range.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            codes[count] = codec.fromValue(seed + seed + count + codec.toValue(code))
            count++
        }
        TraceEvents.sourceInformation(composer, String(codes, 0, count))
        // shouldExecute gets whether bits 0-1 of changed differ from 2, plus the low bit. When it
        // declines, the else branch must call skipToGroupEnd so the group's recorded content is
        // skipped rather than left unread.
        if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) { if (TraceEvents.isTraceInProgress()) {
                val seed1 = (SeedSource.next() xor 0xFFFFE9DB.toInt()).toShort()
                val seed2 = (SeedSource.next() xor 0xFFFFE76F.toInt()).toShort()
                val codes1 = IntArray("".length)
                val reader1 = CodePointReader("")
                var count1 = 0
                while (reader1.hasNext()) {
                    val code = reader1.next()
                    val codec = CharCodec.of(code)
                    codes1[count1] = codec.fromValue(seed1 + count1 + codec.toValue(code) + seed2)
                    count1++
                }
                TraceEvents.traceEvent(795909757, changed, -1, String(codes1, 0, count1))
            }
            // The lambda is remembered under a fixed key, so recompositions reuse the same
            // ChipContentLambda wrapper.
            SurfaceDefaults.ChipLayout(context, modifier, ComposableLambdas.rememberComposableLambda(1156688164, true, ChipContentLambda(content, context), composer, 54), composer, 384, 0)
            if (TraceEvents.isTraceInProgress()) { TraceEvents.endTraceGroup() }
        }
        else { composer.skipToGroupEnd() }
    }
}
