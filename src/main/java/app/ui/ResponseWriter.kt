package app.ui

class ResponseWriter(
    private val firstContent: Function2<Composer, Int, Unit>,
    private val secondContent: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        writeHeaders(composer, changed)
    }

    fun writeHeaders(composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(
            composer,
            LabelDecoder.decode("", (DispatchSeed.next() xor 0x61a9).toShort())
        )
        // Nothing changed, so the group may be skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            val shift = (DispatchSeed.next() xor 0x649e).toShort()
            val step = (DispatchSeed.next() xor 0x16fe).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                codes[count] = codec.fromIndex(
                    codec.toIndex(codePoint) -
                        (CipherKey.VALUES[count % CipherKey.VALUES.size] xor (count * step + shift))
                )
                count++
            }
            ComposerKt.traceEventStart(1163543932, changed, -1, String(codes, 0, count))
        }
        LayoutProvider.provide(
            LayoutProvider.primary(),
            LayoutProvider.secondary(),
            ComposableLambdas.remember(
                1887135077,
                true,
                ResponseWriterContent(firstContent, secondContent),
                composer,
                54
            ),
            composer,
            438
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }

}
