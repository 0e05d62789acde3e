/*
 * A three-argument composable wrapper that records a decoded source-information label, returns
 * early when the composer can skip, and otherwise calls the held content with the composer.
 * Optional trace events bracket the content call. The first argument is cast but not otherwise
 * read.
 */
package app.ui

class ContentWrapperLambda(@JvmField val content: DispatchingObject2<in Composer, in Int, Unit>) : LambdaBase(3),
    ThreeArgFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = wrap(p1 as ValueHolder14, p2 as Composer, (p3 as Number).toInt()) as Any

    fun wrap(
        buffer: ValueHolder14,
        composer: Composer,
        changed: Int
    ): Unit {
        // Decodes the source information label one code point at a time
        val s = (LabelSeed.value() xor 0x4625).toShort().toInt()
        val s1 = (LabelSeed.value() xor 0x530).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val code = codec.toCode(codePoint)
            codes[index] = codec.fromCode(
                (StringDeobfuscator.KEY_TABLE[index % StringDeobfuscator.KEY_TABLE.size] xor (s + s + index * s1)) + code
            )
            index++
        }
        Logger2.sourceInformation(composer, String(codes, 0, index))
        // Skipping needs bit 4 set and bit 0 clear: for example, 16 and 0x11 gives 16 and allows a
        // skip, while 17 gives 17 and always runs.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInCompose()) {
            Logger2.traceEventStart(
                870803363,
                changed,
                -1,
                StringDeobfuscator.unscramble("", (NameSeed.value() xor 0x796e).toShort())
            )
        }
        // The content receives 0 as its changed flags, so it gets no change information from this
        // wrapper.
        content.invoke(composer, 0)
        if (Logger2.isTraceInCompose()) {
            Logger2.traceEventEnd()
        }
    }
}
