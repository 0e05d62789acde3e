/*
 * Runs Toolbar.ToolbarContent as a two-argument composable lambda, filling in defaults for any
 * null view model, window state or peek-height provider. When a trace is in progress, start and
 * end trace events wrap the call.
 */
package app.ui

class StateProcessor(
    val context: RecordSource?,
    val config: WindowState?,
    val extraParams: KeyProvider2?,
    val content: BinaryFunction2<in Composer, in Int, PathSegmentTable>?,
) : LambdaBase(arity = 2),
    BinaryFunction2<Any?, Any?, PathSegmentTable> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): PathSegmentTable {
        this.invoke(p1 as Composer, (p2 as Number).toInt())
        return PathSegmentTable
    }

    operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        Tracer.trace(
            `$composer`,
            StringDecoder.decodePair("", (OffsetSeed.value() xor 0x9e5c).toShort(), (OffsetSeed.value() xor 0xe807).toShort()),
        )
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed = 6 has low bits 2, so it skips whenever skipping is
        // true.
        if ((`$changed` and 0x3) != 2 || !`$composer`.skipping) {
            if (Tracer.isTraceInProgress()) {
                val key = (SaltSeed.value() xor 0xc513).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var count = 0
                while (cursor.hasMore()) {
                    val code = cursor.nextCode()
                    val codec = GlyphCodec.forCode(code)
                    codes[count] = codec.fromValue(key + count + codec.toValue(code))
                    count++
                }
                // The event start uses a fixed key, the changed flags, -1 and the decoded name,
                // and the matching traceEventEnd below runs only if a trace is still in progress.
                Tracer.traceEventStart(2050809758, `$changed`, -1, String(codes, 0, count))
            }
            // Null fields are replaced on every call: the context falls back to
            // FieldReader.default(), and the other two fall back to new WindowState and
            // KeyProvider2 instances.
            val vm = this.context ?: FieldReader.default()
            val windowInfo = this.config ?: WindowState()
            val sheetPeekHeightPx = this.extraParams ?: KeyProvider2()
            Toolbar.ToolbarContent(vm, windowInfo, sheetPeekHeightPx, this.content, `$composer`, 0, 0)
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
