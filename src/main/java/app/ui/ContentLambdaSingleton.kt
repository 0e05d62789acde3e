/*
 * Three-argument function that returns Policies.flowConfig(150) inside a replaceable group keyed
 * by a fixed constant. Begin and end trace events wrap that call only while tracing is on.
 */
package app.ui

object ContentLambdaSingleton : LambdaBase<Deferred<Float>>(3),
    Function3<FocusStateScope<StringCursor>, Composer, Int, Deferred<Float>> {
    override fun invoke(state: FocusStateScope<StringCursor>, `$composer`: Composer, `$changed`: Int): Deferred<Float> {
        `$composer`.startReplaceableGroup(-1868044898)
        if (TraceSupport.isTracing()) {
            // Rebuild the trace label one code point at a time
            val key = (DispatchKey.value() xor 0x65c5).toShort()
            // Sized by char count, which is at least the number of code points, so there are
            // enough slots; only the first count entries form the label.
            val codes = IntArray("".length)
            val cursor = CodePointIterator("")
            var count = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val mapper = CodePointMapper.of(codePoint)
                codes[count] = mapper.encode((key.toInt() xor count) + mapper.decode(codePoint))
                count++
            }
            TraceSupport.beginTrace(-1868044898, `$changed`, -1, String(codes, 0, count))
        }
        val config = Policies.flowConfig(150)
        if (TraceSupport.isTracing()) {
            TraceSupport.endTrace()
        }
        `$composer`.endReplaceableGroup()
        return config
    }
}
