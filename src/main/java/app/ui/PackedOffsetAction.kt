/*
 * Runs the stored block inside a composer group, passing it the two float coordinates unpacked
 * from offset. It skips the group when the composer reports that execution is not needed. The
 * group name is built character by character before the group starts. Tracing events surround the
 * block only while a trace is in progress.
 */
package app.ui

class PackedOffsetAction(private val block: QuadFunction<Float, Float, Composer, Int, Unit>, private val offset: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val key = (RandomSource2.next() xor 11074).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextCodePoint()
            val dec = CharDecoder.forCodePoint(cp)
            chars[index] = dec.toChar(dec.keyOf(cp) - (key + index)); index++
        }
        Tracer.startGroup(composer, String(chars, 0, index))
        if (composer.shouldExecute(i and 0x3 != 2, i and 1)) {
            if (Tracer.isTraceInProgress()) Tracer.traceEventStart(2008312779, i, -1, ProcessUtils.exec("", (Seeds.next() xor -13706).toShort()))
            // The upper and lower 32 bits of offset hold the two float coordinates.
            block.invoke(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 4294967295L).toInt()), composer, 0)
            if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
