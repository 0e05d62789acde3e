/*
 * Turns an index into a measured lazy item: the adapter gives the item and key, the cursor source
 * gives per-index data for the spacing, and the spacing is resolved to a span before subclasses
 * assemble the result in createItem. The create entry point forwards to measure with the flags
 * fixed at construction, so subclasses only decide how the pieces are combined.
 */
package app.ui

abstract class AbstractRecordBuilder : SpecFactory3<MeasuredLazyItem> {
    val adapter: ListAdapter3
    val cursorSource: UnitConverter
    val flags: Int

    constructor(
        adapter: ListAdapter3,
        cursorSource: UnitConverter,
        flags: Int
    ) {
        this.adapter = adapter
        this.cursorSource = cursorSource
        this.flags = flags
    }

    abstract fun createItem(
        index: Int,
        key: Any?,
        placeables: Any?,
        span: Int,
        lane: Int,
        sizes: List<Item4>,
        offset: Long,
        crossAxis: Int,
        mainAxis: Int
    ): MeasuredLazyItem

    /**
     * The offset becomes measure's spacing argument, and the stored flags field is used rather
     * than a per-call value.
     */
    override fun create(index: Int, crossAxis: Int, mainAxis: Int, offset: Long): MeasuredLazyItem {
        return measure(index, offset, crossAxis, mainAxis, flags)
    }

    /**
     * The flags parameter shadows the field of the same name.
     */
    fun measure(
        index: Int,
        spacing: Long,
        crossAxis: Int,
        mainAxis: Int,
        flags: Int
    ): MeasuredLazyItem {
        val item = adapter.getItem(index)
        val key = adapter.getKey(index)
        val cursors = cursorSource.lookup(index, spacing)
        // A specified spacing yields its specified value; one that is neither specified nor
        // unspecified is reported through Preconditions.fail, and an unspecified one falls through
        // to SpacingUtils.lengthOf.
        val span = if (SpacingUtils.isSpecified(spacing)) {
            SpacingUtils.specifiedValue(spacing)
        } else {
            if (!SpacingUtils.isUnspecified(spacing)) {
                val mask = (CodeSeed.value() xor -0x5687).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCode(codePoint)
                    codes[count] = decoder.decode(mask + mask + count + decoder.key(codePoint))
                    count++
                }
                Preconditions.fail(String(codes, 0, count))
            }
            SpacingUtils.lengthOf(spacing)
        }
        return createItem(
            index,
            item,
            key,
            span,
            flags,
            cursors,
            spacing,
            crossAxis,
            mainAxis
        )
    }

    fun itemIndexer(): ItemIndexer {
        return adapter.createViewHolder()
    }

    fun intList(): IntList {
        return adapter.intList()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
