/*
 * Singleton three-argument callback that casts its arguments, starts a trace event on the
 * composer, then either ends trace work when tracing is active or skips to the group end.
 */
package app.ui

object StepAction2 : LambdaBase(3), Callback3 {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        invoke(p0 as CacheScope, p1 as GroupComposer, (p2 as Number).toInt())
        return UnitValue.INSTANCE
    }

    fun invoke(
        owner: CacheScope,
        composer: GroupComposer,
        invalid: Int
    ) {
        // The trace event starts before the skip decision, so both paths emit it.
        Tracer.traceEvent(
            composer,
            StringCipher.decode(
                "",
                (SeededRandom.next() xor 0xffffbf19.toInt()).toShort(),
                (SeededRandom.next() xor 0xffffecc6.toInt()).toShort()
            )
        )
        // The else branch runs only when bit 4 is set, bit 0 is clear and the composer is
        // skipping; e.g. invalid 16 while skipping skips, 17 does not.
        if ((invalid and 17) != 16 || !composer.skipping) {
            if (Tracer.isTraceInProgress()) {
                // Rebuild the encoded event label
                val seed = (SeedSource.next() xor 0xffff850e.toInt()).toShort()
                // Each code point is shifted by the seed plus its index; codes is sized to the
                // input length, which bounds count.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    codes[count] = codec.encode(codec.decode(codePoint) - (seed + count))
                    count++
                }
                val message = String(codes, 0, count)
                Tracer.traceEventEnd(
                    -877998884,
                    invalid,
                    -1,
                    message
                )
            }
            // Tracing is checked again before ending the group, independently of the first check.
            if (Tracer.isTraceInProgress()) {
                Tracer.endTraceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
