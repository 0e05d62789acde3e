/*
 * Called with a ValueStore and an int flag word. It builds a string from encoded code points and
 * records it with Tracer. It then either runs the content lambda with the held value or calls
 * finishPath.
 */
package app.ui

class PathLayoutAction(
    @JvmField val callback: ContentSlot<Any?>,
    @JvmField val value: Any?
) : (ValueStore, Int) -> Unit {

    override fun invoke(store: ValueStore, i: Int) {
        // Rebuilds the string from its encoded code points.
        val key = (SeedSource.value() xor 0xffffc320L.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val codec = CharCodec.of(code)
            codes[count] = codec.decodeChar(codec.offsetOf(code) - (key + count))
            count++
        }
        val decoded = String(codes, 0, count)
        Tracer.text(store, decoded)
        // For example, i = 6 gives maskedI 2 and masked32I 0, so hasFlag receives false and 0.
        val maskedI = i and 3
        val masked32I = i and 1
        if (store.hasFlag(maskedI != 2, masked32I)) {
            if (Tracer.isTracing()) {
                Tracer.start(
                    316014703,
                    i,
                    -1,
                    DefaultArgs.format(
                        "",
                        (KeyProvider2.value() xor 0x688a).toShort()
                    )
                )
            }
            // Runs content between Tracer.start and finish when tracing is on; the return skips
            // finishPath.
            callback.content()(value, store, 0)
            if (Tracer.isTracing()) {
                Tracer.finish()
            }
            return
        }
        // Reached only when hasFlag returns false.
        store.finishPath()
    }
}
