/*
 * Composable body that shows one DateRangeField built from a face state source and a locale
 * formatter. It records source information and skips when the composer allows it. When tracing is
 * active it wraps the layout in a trace event, and it lays the field out with padding values from
 * LayoutDefaults.
 */
package app.ui

class RenderLambda(
    private val face: FaceStateSource,
    private val locale: LocaleFormatter,
) : LambdaBase(2), BinaryFunction2 {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any = render(composerArg as Composer, (flagsArg as Number).toInt())

    fun render(composer: Composer, changed: Int) {
        ComposeTracing.sourceInformation(
            composer,
            StringDecoder3.decode(
                "",
                (TraceKeys.nextKey() xor 0xFFFFE69E.toInt()).toShort(),
                (TraceKeys.nextKey() xor 0xFFFFA253.toInt()).toShort()
            )
        )

        // Nothing changed and the composer may skip this group.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            // Only the low two bits of changed are tested: for changed 6 they give 2, so skipping
            // is allowed, while for 7 they give 3 and the body runs.
            composer.skipToGroupEnd()
            return
        }

        if (ComposeTracing.isTraceInProgress()) {
            // Decodes the trace name.
            val key = (TraceKeys.nextKey() xor 0xFFFFBA84.toInt()).toShort()
            // Each trace-name code point is lowered by key plus its index and then raised by
            // offset.
            val offset = (TraceKeys.nextKey() xor 0xFFFFF3E1.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + count) + offset)
                count++
            }
            // The event uses the fixed key -185279404, with changed and -1 as its two flag values.
            ComposeTracing.traceEventStart(-185279404, changed, -1, String(codes, 0, count))
        }

        DateRangeField.layout(
            face.name(),
            face.label(),
            face.value(),
            locale,
            PaddingKt2.paddingValues(Modifier.value, LayoutDefaults.get()),
            composer,
            221184,
            0
        )

        // Tracing is checked again here rather than remembered, so whether the end event is sent
        // depends on the tracing state at this point.
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }
}
