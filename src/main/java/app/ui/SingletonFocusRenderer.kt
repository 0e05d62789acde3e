package app.ui

internal class SingletonFocusRenderer : LambdaBase(3), (CacheScope, UiComposer, Int) -> Unit {
    override fun invoke(scope: CacheScope, composer: UiComposer, changed: Int) {
        Logger2.trace(composer, PairKeyDecoder.decode("", (MaskStore.mask() xor 0xffff821a.toInt()).toShort(), (MaskStore.mask() xor 0xffff8b2c.toInt()).toShort()))
        if ((changed and 0b10001) == 0b10000 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Logger2.isTraceInProgress()) {
                val shift = (OffsetStore.offset() xor 0xffffb466.toInt()).toShort()
                val bias = (OffsetStore.offset() xor 0xffff828c.toInt()).toShort()
                val codePoints = IntArray("".length)
                val cursor = CodePointCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val current = cursor.next()
                    val codec = CharCodec.of(current)
                    codePoints[length] = codec.encode(codec.decode(current) - (shift + length) - bias)
                    length++
                }
                Logger2.traceEvent(-915435369, changed, -1, String(codePoints, 0, length))
            }
            if (Logger2.isTraceInProgress()) {
                Logger2.endTraceSection()
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SingletonFocusRenderer()
    }
}
