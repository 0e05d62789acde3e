/*
 * A single spec object for one slot index, ZERO. paint reads the boxed holder and the int at that
 * index from the iterator, clears the target tree, then stores the int with the measured holder.
 * describe and name build text at run time for ZERO and defer to the superclass for any other
 * value.
 */
package app.ui

object TextPainter2 : AbstractRangeSpec(1, 1) {
    const val ZERO: Int = 0

    fun index(): Int = ZERO

    override fun paint(painter: CodePointIterator, view: NodeTree<*>, node: SlotEditor, scope: RememberTracker) {
        val holder = painter.get(IntValue.box(ZERO)) as Objects2
        val value = painter.getInt(ZERO)
        view.clear()
        @Suppress("UNCHECKED_CAST")
        (view as NodeTree<Any?>).setValue(value, node.measure(holder))
    }

    override fun describe(value: Int): String {
        if (IntValue.equals(value, IntValue.box(ZERO))) {
            return StringDecoderB.decode("", (PcgRandom.next() xor 0xffff8012.toInt()).toShort())
        }
        return super.describe(value)
    }

    override fun name(value: Int): String = when (value) {
        ZERO -> StringDecoder4.decode("", (PcgRandom.next() xor 0xffffb555.toInt()).toShort(), (PcgRandom.next() xor 0xfffff572.toInt()).toShort())
        else -> super.name(value)
    }

    val count: Int
        get() = IntValue.box(ZERO)
}
