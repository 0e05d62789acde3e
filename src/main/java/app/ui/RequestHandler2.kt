/*
 * Routes the three-argument function call to handle. handle records a built text on the composer,
 * then calls Dispatcher29.flags with the stored callback, slots and enabled flag between an
 * optional trace start and stop.
 */
package app.ui

internal class RequestHandler2(
    val callback : Callback,
    val flags: ItemSlots,
    val enabled: Boolean
) : Function3<SliderStepsState, UiComposer, Int, Unit> {

    fun handle(
        state: SliderStepsState,
        composer: UiComposer,
        changed: Int,) {

        // Decode the embedded source information text.
        val base = (DispatchSeed.seed() xor 0x5f91).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[count] = codec.encode(codec.decode(codePoint) - (base + count))
            count++
        }
        Logger2.log(composer, String(codePoints, 0, count))
        if (Logger2.isEnabled()) Logger2.trace(-1963073082, changed, -1,
            ShortKeyDecoder.decode("", (TraceSeed.seed() xor 0x6158).toShort()))

        // The last two arguments are the changed and default masks of the call.
        Dispatcher29.flags(callback, null, flags, enabled, 0L, composer, 196608, 18)

        // Stop uses the same enabled check as the trace start, so both calls stay paired while
        // that setting is unchanged.
        if (Logger2.isEnabled()) Logger2.stop()
    }
    /**
     * The state argument goes to handle, but handle does not read it.
     */
    override fun invoke(p1: SliderStepsState, p2: UiComposer, p3: Int) {
        handle(p1,p2,p3)
    }
}
