package app.ui

object ThrowingAction : Function0<ConfigSource?> {

    override fun invoke(): ConfigSource? {
        val shift = (SeedSource.next() xor 0xffffb3aa.toInt()).toShort()
        val step = (SeedSource.next() xor 0xffffea6d.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            codes[count] = codec.fromIndex(shift + count + codec.toIndex(codePoint) + step)
            count++
        }
        DispatcherProvider.reportError(String(codes, 0, count))
    }
}
