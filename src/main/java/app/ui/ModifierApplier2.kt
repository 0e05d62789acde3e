/*
 * Composable lambda that records source information and builds dirty flags for its node and index
 * parameters. It then either runs the PentaFunction with the args element for that index or skips
 * the group.
 */
package app.ui

private class ModifierApplier2(
    private val function: PentaFunction,
    private val args: Array<Any?>
) : LambdaBase(4), Function4<LayoutNode, Int, Composer, Int, Unit> {
    override fun invoke(layoutNode: LayoutNode, index: Int, composer: Composer, changed: Int) {
        apply(layoutNode, index, composer, changed)
    }

    private fun apply(layoutNode: LayoutNode, index: Int, composer: Composer, changed: Int) {
        val seed = (MaskSource.value() xor 0xffffb04a.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.next()
            val codec = GlyphCodec.of(code)
            val offset = codec.toOffset(code)
            // Each code point is offset by a CipherTable key, cycled by position, xored with twice
            // the seed plus the position.
            codes[count] = codec.fromOffset((CipherTable.keys[count % CipherTable.keys.size] xor (seed + seed + count)) + offset)
            count++
        }
        ComposeTracing.sourceInformation(composer, String(codes, 0, count))
        // Change flags for the node and index arguments
        var dirty: Int
        // When changed holds no state for layoutNode in bits 1-2, the composer compares it: 4
        // means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(layoutNode)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Parameters count as unchanged only when bits 1, 4 and 7 are set and bit 0 is clear. For
        // example, changed 0x80 with an unchanged node and index gives dirty 0x80|2|16 = 146,
        // which equals 146, so the composer may skip. With changed 0 the same case gives 18, so
        // the function runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(
                    -911455938, dirty, -1,
                    TextUnmasker.decode(
                        "",
                        (SaltSource.value() xor 0xfffff88a.toInt()).toShort(),
                        (SaltSource.value() xor 0xffffaa15.toInt()).toShort()
                    )
                )
            }
            // Masking with 126 passes on only bits 1-6, the node and index flags.
            function(layoutNode, index, args[index], composer, dirty and 126)
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd()
            }
            return
        }
        // Skipping keeps the previously composed group as it was.
        composer.skipToGroupEnd()
    }
}
