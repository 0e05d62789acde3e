/*
 * Tracks a page index and a row index in two counters and keeps a RangeState updated with the page
 * index. updateKey stores the first slot key from a layout and, once any layout has reported a
 * positive count, moves both indices. updateIndexForKey later uses that stored key to look up a
 * new page index. Negative indices are rejected through Preconditions before any counter changes.
 */
package app.ui

internal class PageCache(
    pages: Int = 0,
    rows: Int = 0,
) {
    private val pages = CounterFactory.create(pages)
    private val rows = CounterFactory.create(rows)
    fun rowCount(): Int {
        return rows.value()
    }

    fun pageCount(): Int {
        return pages.value()
    }

    /**
     * range starts from the constructor's pages argument, with 90 and 200 passed as given.
     */
    val range = RangeState(pages, 90, 200)
    private var key: Any? = null
    /**
     * Once set, later layouts reporting a count of zero still update the indices.
     */
    private var started = false

    fun updateKey(
        state: ParagraphLayout2,
    ) {
        // The key is stored before the early return, so updateIndexForKey sees the newest key even
        // when positions are not moved.
        val key = state.spanOrNull()?.slots()?.firstOrNull()?.key
        this.key = key
        // Example: a first layout with count 0 stores its key and returns; a later layout with
        // count 3 sets started and from then on every call moves the indices.
        if (!started && state.count() <= 0) return
        started = true
        val rowIndex = state.index()
        if (rowIndex < 0) {
            Preconditions.failRequirement(
                StringBuilder(TextDecoder.decode("", (IndexSeed.value() xor 0x4ad2).toShort()))
                    .append(rowIndex).append(')').toString()
            )
        }
        // With no span or no slots the page index falls back to 0.
        val index = state.spanOrNull()?.slots()?.firstOrNull()?.index ?: 0
        setPosition(index, rowIndex)
    }

    private fun setPosition(pageIndex: Int, rowIndex: Int) {
        if (pageIndex < 0) {
            // Builds the error message from its encoded form
            val mask = (IndexSeed.value() xor 0x1625).toShort()
            val step = (IndexSeed.value() xor 0x1c95).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codes[n] = codec.encode(
                    codec.decode(codePoint) - (KeyTable.values[n % KeyTable.values.size] xor (n * step + mask))
                )
                n++
            }
            Preconditions.failPrecondition(String(codes, 0, n))
        }

        // The page counter and range always change together, and the row counter follows them.
        setPageIndex(pageIndex)
        range.update(pageIndex)
        setRowIndex(rowIndex)
    }

    private fun setPageIndex(pageIndex: Int) {
        this.pages.setPosition(pageIndex)
    }

    private fun setRowIndex(rowIndex: Int) {
        this.rows.setPosition(rowIndex)
    }

    fun updateRowIndex(index: Int) {
        if (index < 0) {
            // Builds the error message from its encoded form
            val mask = (TextSeed.value() xor 0x15d2).toShort()
            val step = (TextSeed.value() xor 0x6038).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codes[n] = codec.encode(((n * step) xor mask.toInt()) + codec.decode(codePoint))
                n++
            }
            Preconditions.failRequirement(String(codes, 0, n))
        }
        setRowIndex(index)
    }

    fun updateIndexForKey(source: KeyIndexSource, index: Int): Int {
        val newIndex = findIndexByKey(source, key, index)
        // Counters change only when the lookup yields a different index; newIndex is returned
        // either way.
        if (index != newIndex) {
            setPageIndex(newIndex)
            range.update(index)
        }
        return newIndex
    }

    fun setPositionAndReset(itemIndex: Int, childItemIndex: Int) {
        this.setPosition(itemIndex, childItemIndex)
        // Clearing the key means the next updateIndexForKey lookup runs with a null key.
        this.key = null
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
