/*
 * Positions rows of items on a Canvas2. For each row it builds item lengths that include spacing,
 * and the arrangement strategy fills computeSize with one position per item. Then every item is
 * drawn at that position with its row's weight.
 */
package app.ui

/**
 * Places the items of each row at the positions given by the arrangement.
 */
private class ItemRowLayout(
    private val rows: List<List<Item4>>,
    private val splitter: LayoutScope,
    private val spacing: Float,
    private val length: Int,
    private val weights: List<Int>,
) :
    (Canvas2) -> Unit {
    override fun invoke(canvas: Canvas2) {
        draw(canvas)
    }


    private fun draw(
        canvas: Canvas2,
    ) {

        val rows = rows
        val splitter = splitter
        val spacing = spacing
        val length = length
        val weights = weights
        rows.forEachIndexed { rowSlot, row ->
            val rowSize = row.size

            // Every item except the last adds the gap from spaceFor, so if that gap is 4, sizes 10
            // and 20 become 14 and 20.
            val rowLengths = IntArray(rowSize) { index ->
                val currentSpacing = if (index < row.lastIndex) splitter.spaceFor(spacing) else 0
                row[index].sizeValue + currentSpacing
            }
            val totalSize = splitter.maxSize()
            val arrangementStrategy = Preset.createArrayTransform()
            val computeSize = IntArray(rowSize) { index -> 0 }
            arrangementStrategy.arrange(splitter, length,  rowLengths, totalSize, computeSize)
            for (index in 0 until rowSize) {
                val item = row[index]
                // weights is indexed by row number, so it needs at least as many entries as rows.
                val slot = weights[rowSlot]
                canvas.draw(item, computeSize[index],
                    slot)
            }

        }
    }


}
