/*
 * Composable lambda that runs an optional first content and then a required second content, or
 * skips both when the composer allows it.
 */
package app.ui

class ComposeSlot(
    val first: Function2<Composer, Int, Unit>?,
    val second: Function2<Composer, Int, Unit>
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = slot(composer, flags)
    fun slot(composer: Composer, flags: Int) {
        Tracer.record(composer,
            CryptCipher.decrypt("", (Seeds.seed() xor 0xfffff67b.toInt()).toShort()))
        // Skipping happens only when the low two flag bits equal 2 and the composer reports it may
        // skip. In every other case both contents run inside a trace event.
        if ((flags and 3) != 2 || !composer.skipping()) {
            if (Tracer.isTraceInProgress())
                Tracer.traceEventStart(1241707635, flags, -1,
                    CharCodec.decodeString("", (SeedSource5.seed() xor 0x3670).toShort(),
                        (SeedSource5.seed() xor 0xafe).toShort()))
            val actual = first
            // The replaceable group wraps the optional call, so the group exists whether or not
            // first is null.
            composer.startReplaceableGroup(-779485335)
            Tracer.record(composer,
                StringDecoderB.decode("", (SeedSource6.seed() xor 0xffffb073.toInt()).toShort(),
                    (SeedSource6.seed() xor 0xffffce87.toInt()).toShort()))
            if (actual != null) actual.invoke(composer, 0)
            composer.endReplaceableGroup()
            second.invoke(composer, 0)
            if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
