/*
 * Holds shared empty values and a default LineLayout2 built once when the object initializes. It
 * also provides helpers that read a SizeInfo: a range-checked binary search for an item by index,
 * the main-axis part of the packed mode, and the average item extent plus spacing. Under
 * Formatter2.ltr each packed Long uses its low 32 bits, and under any other direction its high 32
 * bits.
 */
package app.ui

internal object ListUtilsKt2 {

    /**
     * This zero-length array is reused for both arrays in default and for both halves of its
     * IntPair3.
     */
    val empty: IntArray = IntArray(0)
    /**
     * This is assigned in init, so it is ready before any caller can read it through
     * getDefaultState.
     */
    val default: LineLayout2

    fun getDefaultState(): LineLayout2 = default

    /**
     * Returns null for an empty list or an index outside the first-to-last item range. Otherwise
     * it binary searches with IndexOffsetFunction(index), which assumes the items are ordered by
     * index; for example, with indices 10 to 14, index 12 is searched and index 15 returns null.
     */
    fun findSegment(info: SizeInfo, index: Int): ItemInfo? {
        if (!info.items().isEmpty()) {
            val firstIndex = CollectionSizes.first(info.items()).index
            val lastIndex = CollectionSizes.last(info.items()).index
            if (index <= lastIndex && firstIndex <= index) {
                val position = CollectionHelpersKt.binarySearch(
                    info.items(),
                    IndexOffsetFunction(index)
                )
                return CollectionSizes.get(
                    info.items(),
                    position
                )
            }
        }
        return null
    }

    init {
        val owner = LayoutOwner()

        val items = CollectionUtils.emptyGroups()
        val infinity = FocusRequesterValue.Companion.unspecified()

        val emptyPair = IntPair3(empty, empty)
        val slice = PageList(ItemBuffer())

        val size = SizeKt.of(1f)
        val scope = CoroutineUtilsKt2.scopeOf(KeyedContext.empty)

        // All counts, offsets and flags start at zero or false, and the final field is null.
        default = LineLayout2(
            empty,
            empty,
            0f,
            owner,
            0f,
            false,
            false,
            false,
            emptyPair,
            slice,
            size,
            0,
            items,
            infinity,
            0,
            0,
            0,
            0,
            0,
            scope,
            null
        )
    }

    /**
     * Uses the same packed split as the items: the low half under ltr, the high half otherwise.
     */
    fun width(info: SizeInfo): Int {
        return if (info.direction() == Formatter2.ltr)
            (info.mode() and 0xFFFFFFFFL).toInt()
        else
            (info.mode() shr 32).toInt()
    }

    fun average(info: SizeInfo): Int {
        val items = info.items()
        // An empty list returns 0 without adding spacing, which also avoids dividing by zero.
        if (items.isEmpty()) return 0

        var total = 0
        for (position in 0 until items.size) {
            val item = items[position]
            total +=
                if (info.direction() == Formatter2.ltr)
                    (item.size() and 0xFFFFFFFFL).toInt()
                else
                    (item.size() shr 32).toInt()
        }

        // Integer division truncates; for example, ltr halves of 100 and 51 give 151 / 2 = 75, and
        // spacing is then added.
        return info.spacing() + total / items.size
    }
}
