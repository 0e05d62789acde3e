/*
 * Paints inside a traced composer group. It opens a group based on the change bits and, when
 * tracing is on, traces a decoded label. If the group does not start, it skips to the group's end.
 */
package app.ui

object TextPainter : LambdaBase(2), BinaryFunction2<GroupComposer, Int, UnitValue> {
    override fun invoke(composer: GroupComposer, changed: Int): UnitValue {
        paint(composer, changed)
        return UnitValue.INSTANCE
    }

    fun paint(composer: GroupComposer, changed: Int) {
        Tracing.traceGroup(
            composer,
            StringCodec.decode(
                "",
                (SeedStore.xorKey() xor 0xffff9f0f.toInt()).toShort(),
                (SeedStore.xorKey() xor 0xffff99ed.toInt()).toShort()
            )
        )
        val dirty = changed
        // When the low two bits equal 2, false is passed. For example, changed 6 gives 6 and 3 =
        // 2, so false is passed with bit 0 clear, while changed 1 passes true and 1.
        if (composer.startGroup((dirty and 3) != 2, dirty and 1)) {
            if (Tracing.isTraced()) {
                val base = (SlotStore.xorKey() xor 0x21a1).toShort()
                val bias = (SlotStore.xorKey() xor 0x2c46).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val code = reader.nextCode()
                    val map = GlyphMap.of(code)
                    // Each code point is moved back within its glyph map by base, plus its
                    // position, plus bias.
                    codes[index] = map.charAt(map.indexOf(code) - (base + index) - bias)
                    index++
                }
                Tracing.trace(954879418, dirty, -1, String(codes, 0, index))
            }
            if (Tracing.isTraced()) {
                Tracing.endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
