/*
 * Range spec whose execution is a pluggable handler, with index and slot lists built eagerly at
 * construction.
 */
package app.ui

class IndexedSlotTable(

    size: Int = 0,

    slotCount: Int = 0,

    val handler: (Node<*>, SlotState, ChangeRecorder) -> Unit = ArityFunction.NONE

) : AbstractRangeSpec(size, slotCount) {

    /**
     * Holds 0 up to size minus one, so an empty list when size is 0.
     */
    val indices: List<Int> = List(size) { it }

    /**
     * Each slot boxes the formatted form of its own index.
     */
    val slots: List<CharEntry<Any>> = List(slotCount) { CharEntry.box(CharEntry.formatValue(it)) }

    /**
     * The scope is not passed on; only node, state and recorder reach the handler, and the default
     * handler is ArityFunction.NONE.
     */
    override fun execute(scope: TableScope, node: Node<*>, state: SlotState, recorder: ChangeRecorder) {

        handler(node, state, recorder)

    }

    override fun toString(): String {

        // The string is built in this order: a decoded label, decodeRange(), a second decoded
        // segment, suffix(), a third decoded segment, then this object's tag.
        val builder = StringBuilder(StringCodec.decode("", (PcgRandom.get() xor -32469).toShort())).append(decodeRange())

        // 还原字符串

        val s = (MaskSource.get() xor 0x1c6e).toShort()

        val s1 = (MaskSource.get() xor 0x11dd).toShort()

        val codes = IntArray("".length)

        val reader = CodePointReader("")

        var i = 0

        while (reader.hasNext()) {

            val c = reader.next()

            val shifter = GlyphShifter.of(c)

            // In this variant the position shift is the first mask plus the index minus the second
            // mask.
            codes[i] = shifter.fromIndex(s + i + shifter.toIndex(c) - s1)

            i++

        }

        return builder.append(String(codes, 0, i)).append(suffix())

            .append(ZipEntryVerifier.decryptWithKeys("", (MaskSource.get() xor 0x345d).toShort(),

                (MaskSource.get() xor 0x797c).toShort())).append(CryptoUtils.tag(this)).toString()

    }

}
