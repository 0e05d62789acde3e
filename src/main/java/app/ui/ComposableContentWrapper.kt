/*
 * Wraps a scoped content lambda as a composer callback. It records source info, skips the group
 * when nothing changed and the composer allows skipping, and otherwise runs the content, bracketed
 * by trace begin and end calls while tracing is on.
 */
package app.ui

class ComposableContentWrapper(
    private val content: (BoxSelectionScope2, UiComposer, Int) -> Unit,
    private val scope: BoxSelectionScope2,
) : (UiComposer, Int) -> Unit {
    override fun invoke(
        composer: UiComposer,
        changed: Int,
    ) {
        TraceHooks.recordSource(
            composer,
            SourceTextDecoder.decode(
                "",
                (SourceInfoSeed.value() xor 0xffffc336.toInt()).toShort(),
                (SourceInfoSeed.value() xor 0xffff9dae.toInt()).toShort(),
            ),
        )
        // Nothing changed and the composer may skip: jump past this group
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (TraceHooks.isTracing()) {
            // The trace name is rebuilt one code point at a time: each point is turned into a base
            // by its shifter, offset by a key-table entry xor a term that grows with the index,
            // then re-encoded.
            val shift = (TraceSeed.value() xor 0x1206).toShort()
            val step = (TraceSeed.value() xor 0x7671).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val shifter = CharShifter.forCodePoint(codePoint)
                val base = shifter.decode(codePoint)
                codePoints[count] =
                    shifter.encode(
                        (TraceKeyTable.keys[count % TraceKeyTable.keys.size] xor (shift + shift + count * step)) + base,
                    )
                count++
            }
            // Only the first count entries are turned into the string.
            TraceHooks.beginTrace(784196780, changed, -1, String(codePoints, 0, count))
        }
        // Content always gets the stored scope and a fixed changed value of 6, not the caller's
        // bits.
        content(scope, composer, 6)
        // Tracing is checked again here, so endTrace runs only if tracing is still on after the
        // content returns.
        if (TraceHooks.isTracing()) {
            TraceHooks.endTrace()
        }
    }
}
