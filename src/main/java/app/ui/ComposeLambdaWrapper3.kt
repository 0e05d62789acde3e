/*
 * Adapts a two-argument call from the composable runtime so that content renders inside a
 * SlotScope built from slot. The work is wrapped in source information and, while tracing is on,
 * in start and end trace events.
 */
package app.ui

class ComposeLambdaWrapper3(
    val slot: PageSlot,
    val content: BinaryFunction3<Owner2, Composer, Int, Unit>,
) : LambdaBase(2), BinaryFunction2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // p1 must be the Composer and p2 a Number that carries the change flags, or the casts
        // throw.
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun renderContent(
        composer: Composer,
        int: Int,
    ) {
        val key = (SourceInfoSeed.seed() xor 0xffffda51.toInt()).toShort()
        val step = (SourceInfoSeed.seed() xor 0xffffaf37.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val codec = CharCodec.of(code)
            // Each code point is shifted down by its index times step, xored with key, to build
            // the text passed to sourceInformation.
            codes[count] = codec.encode(codec.decode(code) - (count * step xor key.toInt()))
            count++
        }
        sourceInformation(composer, String(codes, 0, count))
        // Renders when shouldSkip returns true, given whether the low two flag bits differ from 2
        // and the lowest bit. Otherwise skipToGroupEnd keeps the composer's position consistent
        // without running content.
        if (composer.shouldSkip(int and 3 != 2, int and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    317361705,
                    int,
                    -1,
                    EncodedText.decode(
                        "",
                        (TraceNameSeed.seed() xor 0xdff).toShort(),
                        (TraceNameSeed.seed() xor 0x243a).toShort(),
                    ),
                )
            }
            val scope = SlotScope(slot)
            content.invoke(scope, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
