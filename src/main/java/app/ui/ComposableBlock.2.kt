/*
 * Composable lambda that starts a group named by a string built at runtime, then either skips or
 * calls the stored content with the captured placeables. Tracing wraps only the content call, and
 * only while a trace is in progress.
 */
package app.ui

@Metadata2
class ComposableBlock(val content: Function3<List<Placeable>, Composer, Int, Unit>, val items: List<Placeable>) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        // decode the obfuscated string
        val s = (CipherSalt.value() xor 0xffffaff2.toInt()).toShort()
        val s1 = (CipherSalt.value() xor 0xffffba58.toInt()).toShort()
        // The array is sized by the source's UTF-16 length, which is never less than its code
        // point count, so i1 ends as the number of entries actually filled.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i1 = 0
        while (reader.hasMore()) {
            val i2 = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(i2)
            codes[i1] = mapper.fromOrdinal(mapper.ordinal(i2) - (s + i1) - s1)
            i1++
        }
        Logger2.start(composer, String(codes, 0, i1))
        // Low two bits of the flags equal to 2 mean no input changed, so a composer that allows
        // skipping jumps past the whole body.
        if (i and 3 == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress()) {
            // decode the obfuscated string
            val s2 = (CipherOffset.value() xor 0xffffadd6.toInt()).toShort()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var i2 = 0
            while (reader2.hasMore()) {
                val i3 = reader2.nextCodePoint()
                val mapper = CharMapper.forCodePoint(i3)
                codes2[i2] = mapper.fromOrdinal(s2 + i2 + mapper.ordinal(i3))
                i2++
            }
            Logger2.startTrace(1734082948, i, -1, String(codes2, 0, i2))
        }
        // The content gets 0 as its change flags.
        content.invoke(items, composer, 0)
        if (Logger2.isTraceInProgress()) {
            Logger2.endTrace()
        }
    }
}
