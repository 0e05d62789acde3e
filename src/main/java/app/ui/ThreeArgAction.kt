/*
 * A three-argument lambda that wraps an ActionHandler.dispatch call in a trace section. It starts
 * a trace under a derived name and records a raw event when tracing is marked. It then dispatches
 * the stored source, slots and flag with the given composer, and folds the section if tracing is
 * still marked.
 */
package app.ui

class ThreeArgAction(
    @JvmField val inCompositor: ChunkSource,
    @JvmField val items: ItemSlots,
    @JvmField val applyOutlet: Boolean
) : BaseLambda(3), (SliderState2, Composer, Int) -> Unit {
    override fun invoke(p1: SliderState2, p2: Composer, p3: Int) {
        val o = p2
        val i = p3

        val s = (OffsetSeed.value() xor 0xffffdc6e.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val table = CharTable.forCodePoint(cp)
            // Each table index is raised by s plus its position; nothing is subtracted here.
            codes[n] = table.fromIndex(s + n + table.toIndex(cp))
            n++
        }
        Tracing.start(o, String(codes, 0, n))
        if (Tracing.mark()) {
            val s1 = (TextSeed.value() xor 0xfffff1f9.toInt()).toShort()
            val codes1 = IntArray("".length)
            val reader1 = CodePointReader("")
            var n1 = 0
            while (reader1.hasNext()) {
                val cp = reader1.next()
                val table = CharTable.forCodePoint(cp)
                // The offset is three times s1 plus the position, and the lambda's int argument
                // goes to traceRaw as the second argument.
                codes1[n1] = table.fromIndex(table.toIndex(cp) - (s1 + s1 + s1 + n1))
                n1++
            }
            Tracing.traceRaw(-1832060001, i, -1, String(codes1, 0, n1))
        }
        // null, 0L and fixed integer constants are passed beside the stored fields, and the
        // composer is forwarded as received.
        ActionHandler.dispatch(
            inCompositor,
            null,
            items,
            applyOutlet,
            0L,
            o,
            196614,
            18
        )

        // mark is checked again, so fold runs only if tracing is marked at the end.
        if (Tracing.mark()) Tracing.fold()
    }
}
