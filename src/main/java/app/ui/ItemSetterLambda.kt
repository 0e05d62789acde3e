/*
 * Wraps an EventCallback as a three-argument function that a Composer calls with an item; it
 * records whether the item changed, then either dispatches the callback or skips the group.
 */
package app.ui

internal class ItemSetterLambda(
    private val handler: EventCallback
) : LambdaBase(3), Function3<Any?, Composer, Int, Unit> {

    override operator fun invoke(o: Any?, composer: Composer, changed: Int) {
        Tracer.log(composer, CryptoUtil.decode("", (KeySource.value() xor 0x45c8).toShort()))
        var changed = changed
        // When neither bit of mask 6 is set, the composer is asked whether o changed:
        // changedInstance if bit 8 is set, otherwise changed. A true answer adds 4 and a false one
        // adds 2; for example, changed = 0 and a changed item gives 4.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) {
                composer.changed(o)
            } else {
                composer.changedInstance(o)
            }) 4 else 2)
        }
        // The composer decides from whether changed and 19 differs from 18 and from the low bit;
        // changed = 18 gives false for the first test.
        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            if (Tracer.isTracing()) {
                val key = (KeySource.value() xor 0x39a1).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var count = 0
                // Fills codes with one character per code from the reader, each computed from the
                // key, its position and the code's value.
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.of(code)
                    codes[count] = codec.charOf(key + key + count + codec.valueOf(code))
                    count++
                }
                Tracer.start(-434707029, changed, -1, String(codes, 0, count))
            }
            composer.dispatch(handler, o)
            if (Tracer.isTracing()) {
                Tracer.end()
            }
        } else {
            // When execution is refused, the whole group is skipped and handler is not dispatched.
            composer.skipToGroupEnd()
        }

    }
}
