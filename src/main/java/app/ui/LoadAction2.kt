/*
 * Implements a three-argument callable that logs a built message against the composer and may
 * record an indexed trace entry. It then hands its chunk source, key and verbose flag to
 * Tracer.trace. The trace entry and the final Logger2.finish call each run only while
 * Logger2.isEnabled() returns true.
 */
package app.ui

class LoadAction2(
    private val chunkSource: ChunkSource,
    private val key: Key,
    private val verbose: Boolean,
) : KotlinLambda(3), Function3<FloatSink, UiComposer, Int, Unit> {
    override fun invoke(p1: FloatSink, p2: UiComposer, p3: Int) {
        val shift = (OffsetKey.value() xor 0xffffa509.toInt()).toShort()
        val step = (OffsetKey.value() xor 0xffff9cc8.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val index = codec.toIndex(codePoint)
            // Each output code point is the codec index plus the key-table entry at i, xored with
            // 2*shift + i*step.
            codePoints[i] = codec.fromIndex((KeyTable.keys[i % KeyTable.keys.size] xor (shift + shift + i * step)) + index)
            i++
        }
        Logger2.log(p2, String(codePoints, 0, i))
        if (Logger2.isEnabled()) {
            val traceKey = (CipherKey.value() xor 0xffffe61c.toInt()).toShort()
            val traceCodePoints = IntArray("".length)
            val traceCursor = CodePointCursor("")
            var j = 0
            while (traceCursor.hasNext()) {
                val codePoint = traceCursor.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                traceCodePoints[j] = codec.fromIndex(codec.toIndex(codePoint) - (traceKey + traceKey + j))
                j++
            }
            // p3 is passed through as the second argument, and the other two integers are fixed.
            Logger2.logWithIndex(
                -1756326375,
                p3,
                -1,
                String(traceCodePoints, 0, j),
            )
        }
        // The stored fields and the composer go in alongside null, 0L and the constants 0x30000
        // and 18.
        Tracer.trace(this.chunkSource, null, this.key, this.verbose, 0L, p2, 0x30000, 18)
        // The check is made again after tracing, so finish runs only if logging is still enabled
        // at this point.
        if (Logger2.isEnabled()) {
            Logger2.finish()
        }
    }
}
