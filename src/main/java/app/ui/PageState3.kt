/*
 * Tracks a paged position as observable row and column integers plus a RangeState. It also keeps
 * the key of the first visible item so the row can be found again after the data shifts.
 * requestPosition and updateFrom both go through applyPosition, which checks the row and then
 * updates row, range and column in that order. remapIndex later uses the stored key to move the
 * row when the item's index has changed.
 */
package app.ui

class PageState3(initialPageOffset: Int = 0, initialPageSize: Int = 0) {
    @JvmField
    var key: Any? = null
    @JvmField
    var pending = false
    @JvmField
    val rowCounter = IntStates.of(initialPageOffset)
    @JvmField
    val columnCounter = IntStates.of(initialPageSize)
    @JvmField
    val range: RangeState = RangeState(initialPageOffset, 30, 100)

    fun requestPosition(newPageOffset: Int, newPageSize: Int) {
        // The key is cleared after applying, so a later remapIndex searches with a null key.
        applyPosition(newPageOffset, newPageSize)
        key = null
    }

    fun remapIndex(pagingSource: ListAdapterContract, pageIndex: Int): Int {
        val newIndex = AdapterIndexHelper.findIndex(pagingSource, key, pageIndex)
        // When the index moved, the row takes newIndex while the range is updated with the index
        // passed in; an unchanged index leaves both alone.
        if (pageIndex != newIndex) {
            setRow(newIndex)
            range.update(pageIndex)
        }
        return newIndex
    }

    private fun storeColumn(
        newPageSize: Int
    ) {
        columnCounter.setValue(newPageSize)
    }

    fun setRow(
        newPageOffset: Int
    ) {
        rowCounter.setValue(newPageOffset)
    }

    private fun applyPosition(newPageOffset: Int, newPageSize: Int) {
        // The Int is compared as a float, so only negative offsets fail; the size is not checked
        // here.
        if (!(newPageOffset >= 0.0f)) {
            // Rebuild the message prefix from its encoded code points
            val seed = (OffsetSeed.value() xor 0xffffb32b.toInt()).toShort().toInt()
            val salt = (OffsetSeed.value() xor 0xffff8ff4.toInt()).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val shifter = CharShifter.of(codePoint)
                codePoints[count] = shifter.encode(seed + count + shifter.decode(codePoint) + salt)
                count++
            }
            val prefix = String(codePoints, 0, count)
            // The message ends with the rejected offset followed by a closing parenthesis.
            Preconditions.failArgument(StringBuilder(prefix).append(newPageOffset).append(')').toString())
        }
        setRow(newPageOffset)
        range.update(newPageOffset)
        storeColumn(newPageSize)
    }

    fun updateFrom(loadType: TextLayout2) {
        // The key updates on every call and becomes null when there is no first item, even if
        // nothing else is applied.
        key = loadType.firstItem()?.key
        if (pending || loadType.itemCount() > 0) {
            pending = true
            // The column receives the first item's offset, which must not be negative.
            val loadSize = loadType.firstItemOffset()
            if (!(loadSize >= 0.0f)) {
                // Rebuild the message from its encoded code points
                val seed = (ShiftSeed.value() xor 0xffff88ad.toInt()).toShort().toInt()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val shifter = CharShifter.of(codePoint)
                    val decoded = shifter.decode(codePoint)
                    codePoints[count] = shifter.encode(
                        (StringCodec.keys[count % StringCodec.keys.size] xor (seed + seed + count)) + decoded
                    )
                    count++
                }
                Preconditions.fail(String(codePoints, 0, count))
            }
            // The row is the first item's index, or 0 when there is none. For example, index 5
            // with offset 12 gives row 5, a range update with 5 and column 12.
            val offsetDelta = (loadType.firstItem()?.index ?: 0)
            applyPosition(offsetDelta, loadSize)
            return
        }
    }

    fun setColumn(newPageSize: Int) {
        // Same non-negative check as applyPosition, but for the column alone; row and range are
        // left as they are.
        if (!(newPageSize >= 0.0f)) {
            // Rebuild the message from its encoded code points
            val seed = (MaskSeed.value() xor 0x73d7).toShort().toInt()
            val salt = (MaskSeed.value() xor 0x2a4e).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val shifter = CharShifter.of(codePoint)
                codePoints[count] = shifter.encode(
                    shifter.decode(codePoint) - (StringCodec.keys[count % StringCodec.keys.size] xor (count * salt + seed))
                )
                count++
            }
            Preconditions.fail(String(codePoints, 0, count))
        }
        storeColumn(newPageSize)
    }

    fun rangeState(): RangeState = range

    fun column(): Int = columnCounter.intValue()

    fun row(): Int = rowCounter.intValue()
}
