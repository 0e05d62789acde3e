/*
 * Runs as a two-argument Composer lambda. It opens a group whose label is built at run time, then
 * either emits a trace start/end pair or skips to the group end.
 */
package app.ui

internal object Executor3 : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Decode the group's source information string code point by code point
        val s = (PcgRandom.next() xor 0xffff8a08.toInt()).toShort().toInt()
        val s1 = (PcgRandom.next() xor 0xffffafef.toInt()).toShort().toInt()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.nextCodePoint()
            val codec = CharCodec.forChar(c)
            chars[count] = codec.encode(codec.decode(c) - (s + count) + s1)
            count++
        }
        Tracer.startGroup(p1, String(chars, 0, count))
        // The low two bits of p2 decide skipping. For example, p2 = 6 gives 6 and 3 = 2, so a
        // skipping composer jumps to the group end. p2 = 7 gives 3, so the body always runs.
        if ((p2 and 3) != 2 || !p1.skipping()) {
            if (Tracer.isTraceInProgress()) {
                val s2 = (SeedSource.next() xor 0xffffaf10.toInt()).toShort().toInt()
                val chars1 = IntArray("".length)
                val cursor1 = StringCursor("")
                var count1 = 0
                while (cursor1.hasNext()) {
                    val c = cursor1.nextCodePoint()
                    val codec = CharCodec.forChar(c)
                    chars1[count1] = codec.encode(codec.decode(c) - (s2 + count1))
                    count1++
                }
                // The arguments are the fixed key, p2, -1 and the label built just above.
                Tracer.traceEventStart(-1538071006, p2, -1, String(chars1, 0, count1))
            }
            // The trace check is repeated so that an end event is only sent while a trace is still
            // in progress.
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
