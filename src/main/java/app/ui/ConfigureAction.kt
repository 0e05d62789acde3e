/*
 * A one-argument lambda that configures a TransitionHolder2. It sets the holder's key to a string
 * built by a code-point loop, then attaches producer and wrapper to the holder's slots, each under
 * its own derived name. Every name is rebuilt on each call from a seed value.
 */
package app.ui

class ConfigureAction(
    @JvmField val producer: ProducerWrapper,
    @JvmField val wrapper: ValueProducer
) : BaseLambda(1), (TransitionHolder2) -> Unit {
    override fun invoke(caller: TransitionHolder2) {
        val src = caller

        // s and s1 come from CodeSeed. The loop below shifts each code point's table index by its
        // position plus s minus s1, then maps it back through the same table.
        val s = (CodeSeed.value() xor 0xffffbc04.toInt()).toShort()
        val s1 = (CodeSeed.value() xor 0xffffaf36.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val table = CharTable.forCodePoint(cp)
            codes[n] = table.fromIndex(s + n + table.toIndex(cp) - s1)
            n++
        }
        // The key is set before the slots are touched.
        src.setKey(String(codes, 0, n))
        src.slotsOf().attach(
            DoubleKeyString.decode(
                "",
                (OffsetSeed.value() xor 0xffffa016.toInt()).toShort(),
                (OffsetSeed.value() xor 0xffffb491.toInt()).toShort()
            ),
            producer
        )
        // slotsOf is called again here rather than reusing the earlier result.
        val slots = src.slotsOf()
        val s2 = (NameSeed.value() xor 0x5d9f).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var n2 = 0
        while (reader2.hasNext()) {
            val cp = reader2.next()
            val table = CharTable.forCodePoint(cp)
            // Only NameSeed feeds this name: the index is lowered by twice s2 plus the position,
            // so the offset grows by one per code point.
            codes2[n2] = table.fromIndex(table.toIndex(cp) - (s2 + s2 + n2))
            n2++
        }
        slots.attach(String(codes2, 0, n2), wrapper)
    }
}
