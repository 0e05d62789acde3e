/*
 * Builds MeasuredRow items for subclasses: each item's key and content type come from the
 * SlotStore, its slot positions from Constants, and createItem assembles them. The packed-span
 * itemAt decodes a slot range and sums the slot sizes it covers into line constraints, while the
 * ContentOperation override takes constraints ready-made.
 */
package app.ui

abstract class AbstractRunLayout(
    val reversed: Boolean,
    val source: SlotStore,
    val lengths: Constants,
    val positions: IntPair3,
) : ContentOperation<MeasuredRow> {
    fun keyAt(): ItemIndexer = source.root

    /**
     * The second argument is a slot count; with starts [0,10,25], sizes [10,15,5], index 1 and
     * count 2, the size is 25+5-10 = 20, wrapped reversed or forward by the reversed flag.
     */
    private fun mapOffset(index: Int, scrollOffset: Int): Long {
        val size = if (scrollOffset == 1) {
            positions.sizes()[index]
        } else {
            val start = positions.starts()[index]
            val end =
                positions.starts()[index + scrollOffset - 1] +
                        positions.sizes()[index + scrollOffset - 1]
            end - start
        }
        return if (reversed) {
            LineConstraints.toReversed(size)
        } else LineConstraints.toForward(size)
    }

    fun itemAt(index: Int, lineSpan: Long): MeasuredRow {
        val key = source.key(index)
        val contentType = source.contentType(index)
        val totalFrames = positions.sizes().size
        // lineSpan packs the first slot in its high 32 bits and the end slot in its low; both are
        // clamped to the slots available.
        val start = (lineSpan shr 32).toInt()
        val scrollOffset = start.coerceAtMost(totalFrames - 1)
        val size = ((lineSpan and 0xffffffffL).toInt() - start).coerceAtMost(totalFrames - scrollOffset)
        val lineOffset = mapOffset(scrollOffset, size)
        return createItem(
            index,
            scrollOffset,
            size,
            key,
            contentType,
            lengths.positionsFor(index, lineOffset),
            lineOffset,
        )
    }

    override fun itemAt(
        index: Int,
        scrollOffset: Int,
        lineIndex: Int,
        constraints: Long,
    ): MeasuredRow {
        return createItem(
            index,
            scrollOffset,
            lineIndex,
            source.key(index),
            source.contentType(index),
            lengths.positionsFor(index, constraints),
            constraints,
        )
    }

    abstract fun createItem(
        index: Int,
        scrollOffset: Int,
        lineIndex: Int,
        key: Any?,
        contentType: Any?,
        positions: List<SlotPart>,
        data: Long,
    ): MeasuredRow
}
