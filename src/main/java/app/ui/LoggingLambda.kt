/*
 * Draws a composable body that opens a trace group. It skips when the revision flags and composer
 * allow it, and otherwise emits a labelled trace event and ends the trace.
 */
package app.ui

object LoggingLambda : LambdaBase(3), Function3<BindingHolder, Composer, Int, Unit> {
    override fun invoke(bindingHolder: BindingHolder, composer: Composer, revision: Int) {
        logImpl(bindingHolder, composer, revision)
    }

    fun logImpl(bindingHolder: BindingHolder, composer: Composer, revision: Int) {
        Tracer.begin(composer, CryptoUtils.decode("", (RandomSource2.next() xor 0x48e4).toShort()))
        // Both conditions are needed: bit 4 must be set with bit 0 clear, and composer.skipping
        // must be true. For example, revision 16 gives 16 and passes, while 17 gives 17 and
        // renders.
        if ((revision and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (Tracer.isTraceInProgress) {
                // Decode the obfuscated trace label
                val key = (SeedSource2.next() xor -18062).toShort()
                val offset = (SeedSource2.next() xor -22842).toShort()
                // Sized by char length, which is never less than the number of code points, so
                // every decoded code fits.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Each code point is shifted by key plus its position minus offset, so equal
                    // characters at different positions map to different outputs.
                    codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset)
                    count++
                }
                Tracer.event(
                    -703422839,
                    revision,
                    -1,
                    String(codes, 0, count)
                )
            }
            // Ends the trace only while one is still in progress, pairing with the event above.
            if (Tracer.isTraceInProgress) {
                Tracer.endTrace()
            }
        }

    }
}
