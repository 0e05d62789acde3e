/*
 * Wraps a content function as a two-argument callback. invoke casts its arguments to a Composer
 * and an int change mask and passes them to run. run builds an annotation string from a code-point
 * loop and hands it to Logger2. It then either calls the content, bracketed by trace start and end
 * calls while tracing is enabled, or skips the composer group.
 */
package app.ui

class ActionLambda3(content: (LayoutModifierScope2, Composer, Int) -> Unit) : Function2<Any, Any, Unit> {
    private val content = content
    override fun invoke(p1: Any, p2: Any) {
        // A ClassCastException is thrown if p1 is not a Composer or p2 is not a Number.
        run(p1 as Composer, (p2 as Number).toInt())

    }

    fun run(composer: Composer, changed: Int) {
        // Decode the annotation text
        val key = (ItemSeeds.value() xor 0x39a5).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val glyphs = GlyphMap.forCodePoint(codePoint)
            // Each glyph index is shifted down by a KeyTable entry, cycling by index modulo the
            // table size, XORed with key plus the position.
            codes[index] = glyphs.fromIndex(glyphs.toIndex(codePoint)
                    - (KeyTable.keys[index % KeyTable.keys.size] xor (key + index)))
            index++
        }
        Logger2.annotate(composer, String(codes, 0, index))
        // The low two bits of the mask decide the first argument: only the value 2 passes false.
        // Bit 0 is passed as the second argument.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (Logger2.isTraceEnabled()) {
                Logger2.traceStart(-763839774, changed, -1,
                    StringDecoder.decode("", (Seeds.value() xor 0xfffff9e0.toInt()).toShort(), (Seeds.value() xor 0xffffe3f3.toInt()).toShort()))
            }
            // The content always receives DelegatingModifier.INSTANCE and a fixed mask of 6, not
            // the caller's mask.
            content.invoke(DelegatingModifier.INSTANCE, composer, 6)
            if (Logger2.isTraceEnabled()) {
                Logger2.traceEnd()
            }
        } else {
            composer.skipGroup()
        }

    }

}
