/*
 * Acts as a two-argument function reference into FlowFactory whose calls all funnel through
 * invokeDispatch, which picks a target by a reduced integer code; the reference's name and
 * signature are decoded at load time.
 */
package app.ui

internal object ReflectiveNodeFactory : FunctionReferenceImpl(
    2, FlowFactory::class.java,
    StringDecoder.decode("", (SlotStore.slot0() xor 0x48e5).toShort()),
    decodeSignature(), 1), BinaryFunction2<Any?, Any?, Any?> {
    override fun invokeDispatch(i: Int, vararg other_p1: Any?): Any {
        // The code is reduced modulo a value derived from SlotStore.slot0(); only results 1 and
        // 1226 are handled here, and any other result goes to the superclass with the reduced
        // code.
        val i2 = i % (SlotStore.slot0() xor 0x866613cd.toInt())
        when (i2) {
            1 -> {
                return FlowFactory.newSegment(other_p1[0] as Long, other_p1[1] as AtomicSlotArray)
            }
            1226 -> {
                // Accepts any Number as the first argument and widens it to Long, while case 1
                // needs an exact Long.
                return createSegment(
                    (other_p1[0] as Number).toLong(), other_p1[1] as AtomicSlotArray)
            }
            else -> return super.invokeDispatch(i2, *(other_p1))
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        invokeDispatch(213802, p1, p2)

    fun createSegment(p1: Long, p2: AtomicSlotArray) =
        invokeDispatch(186005, p1, p2) as AtomicSlotArray
}

// Decodes the reference's signature code point by code point with a position-dependent key
private fun decodeSignature(): String {
    val key = (SeedStore.seed() xor 0xffffafeb.toInt()).toShort()
    // A string never holds more code points than chars, so an array sized by its length always
    // fits the output.
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val glyphs = GlyphMap.of(codePoint)
        val index = glyphs.toIndex(codePoint)
        // The output depends on the input's index in its glyph map plus the key and the position,
        // so equal characters at different positions map differently.
        codes[count] = glyphs.fromIndex(key + count + index)
        count++
    }
    return String(codes, 0, count)
}
