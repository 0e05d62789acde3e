/*
 * Builds a modifier for a page load and serves as a three-argument function. When invoked, it
 * optionally starts a trace, has `FlowBuilder3` build a modifier from the stored parent, settings,
 * layout and path, chains it after the incoming modifier, then ends the trace and closes the
 * composer group.
 */
package app.ui

class LoadPageFunction(
    val parent: Target2,
    val settings: Settings6,
    val layout: LayoutSpec,
    val path: String
) : LambdaBase(3),
    Function3<UiModifier, UiComposer, Int, UiModifier> {
    /**
     * The result is `modifier.then(loadPartial)`, so the incoming modifier comes first and the
     * built one follows it.
     */
    fun load(modifier: UiModifier, composer: UiComposer, changed: Int): UiModifier {
        // Rebuilds the gate string from its encoded code points.
        val s = (KeyStream.value() xor 0xffffdaed.toInt()).toShort()
        val s1 = (KeyStream.value() xor 0xffffd945.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.forChar(c)
            // Each code point is shifted up by `s + s1` plus its position.
            codes[count] = codec.charOf(s + count + codec.valueOf(c) + s1)
            count++
        }
        // The gate key is the same one passed to `Logger2.start`, so the start and the gate check
        // refer to one group.
        if (TraceGate.shouldTrace(1840112047, composer, composer, String(codes, 0, count))) {
            Logger2.start(
                1840112047,
                changed,
                -1,
                TextCipher.decode("", (MaskStream.value() xor 0x5c22).toShort())
            )
        }
        val loadPartial = FlowBuilder3.build(
            parent.slotTable(),
            settings,
            layout,
            null,
            path,
            composer,
            0,
            0b0100
        )
        val result = modifier.then(loadPartial)
        if (Logger2.isTraced()) {
            Logger2.trace()
        }
        // This method ends a composer group but never starts one, so callers must have opened the
        // group before calling it.
        composer.endGroup()
        return result
    }

    /**
     * Entry point for the `Function3` interface; it forwards its arguments unchanged to `load`.
     */
    override fun invoke(
        p1: UiModifier,
        p2: UiComposer,
        p3: Int
    ): UiModifier = load(p1, p2, p3)
}
