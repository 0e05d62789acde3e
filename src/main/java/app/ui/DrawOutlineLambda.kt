/*
 * Three-argument composable callback whose invoke forwards to drawOutline. drawOutline first
 * builds a trace key from an encoded string and always passes it to Tracer.start. It records a
 * trace section only while tracing is active, then draws the slider state through
 * SingletonHolder4.draw with the captured flag and BooleanSpec. traceEnd is guarded by the same
 * isTraceInProgress check, so it only closes a section that the earlier check opened.
 */
package app.ui

internal class DrawOutlineLambda(
    private val minEdge: Boolean,
    private val subscriber: BooleanSpec,
) : LambdaBase<Unit>(3), Function3<SliderState2, Composer, Int, Unit> {

    override fun invoke(p1: SliderState2, p2: Composer, p3: Int) {
        drawOutline(p1, p2, p3)
    }

    fun drawOutline(w: SliderState2, composer: Composer, changed: Int) {
        val shift = (SeedSource2.next() xor 0xffffa788.toInt()).toShort()
        val encoded = ""
        // Each output slot holds one code point, so the array needs at most encoded.length
        // entries; the string is built from the first index entries only.
        val chars = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val codec = CharCodec.of(code)
            val plain = codec.decode(code)
            // The key-table entry is picked by index modulo the table size, so the key repeats
            // every table length, and it is mixed with twice the shift plus the position.
            chars[index] = codec.encode((KeyTable.table[index % KeyTable.table.size].toInt() xor (shift + shift + index)) + plain)
            index++
        }
        Tracer.start(composer, String(chars, 0, index))
        if (Tracer.isTraceInProgress()) {
            Tracer.trace(-1617375262, changed, -1, CryptoUtils.decodeString("", (StringDecoder3.next() xor 0xffffb1c4.toInt()).toShort(), (StringDecoder3.next() xor 0xffffa0e3.toInt()).toShort()))
        }
        SingletonHolder4.draw(
            value = w,
            chronometerBase = null,
            diffCallback = minEdge,
            flushMode = subscriber,
            allowBack = null,
            drawer = null,
            updatesStarted = 0.0f,
            content = 0.0f,
            composer = composer,
            startRestartGroup = changed and 0xe or 0x6000000,
            bottom = 242,
        )
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEnd()
        }
    }
}
