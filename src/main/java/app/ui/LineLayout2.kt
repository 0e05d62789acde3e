/*
 * Holds one measured line of lazy-list items along with lane starts and sizes, and forwards
 * height, width, alignment lines and placement to the wrapped dimensions. moved tries to apply a
 * scroll delta to this result without measuring again. It checks every item first, then shifts all
 * items and returns a new instance with adjusted sizes, or returns null when the delta cannot be
 * applied this way.
 */
package app.ui

class LineLayout2(
    private val starts: IntArray,
    private val sizes: IntArray,
    private val weight: Float,
    private val dimensions: Dimensions,
    private val maxExtent: Float,
    private val reversed: Boolean,
    private val filled: Boolean,
    private val wrapped: Boolean,
    private val range: IntPair3,
    private val anchor: PageList,
    private val insets: Density,
    private val startIndex: Int,
    private val items: List<LazyListMeasuredItem>,
    private val packedInfo: Long,
    private val columnStart: Int,
    private val maxMainAxis: Int,
    private val baseline: Int,
    private val lineCount: Int,
    private val crossAxisSize: Int,
    private val scope: Request2
) : SizeInfo, Dimensions {

    private val mode: Formatter2 = if (filled) Formatter2.ALT else Formatter2.DEFAULT

    override fun getHeight(): Int = dimensions.getHeight()

    override fun getWidth(): Int = dimensions.getWidth()

    override fun alignmentLines(): Map<SpanKey, Int> = dimensions.alignmentLines()

    fun isWrapped(): Boolean = wrapped

    fun isFilled(): Boolean = filled

    override fun baseline(): Int = baseline

    override fun mode(): Formatter2 = mode

    override fun placementBlock(): SingleArgFunction<DensityScope3, Unit> = dimensions.placementBlock()

    override fun layout() = dimensions.layout()

    // --- Public accessors ---
    fun getStarts(): IntArray = starts

    fun getSizes(): IntArray = sizes

    fun isReversed(): Boolean = reversed

    fun getDimensions(): Dimensions = dimensions

    /**
     * Reads index 0 of both arrays, so an empty starts or sizes array throws here.
     */
    fun hasLeadingContent(): Boolean = starts[0] != 0 || sizes[0] > 0

    fun getWeight(): Float = weight

    fun getAnchor(): PageList = anchor

    override fun packedInfo(): Long = packedInfo

    override fun columnStart(): Int = columnStart

    override fun startIndex(): Int = startIndex

    override fun lineCount(): Int = lineCount

    override fun crossAxisSize(): Int = crossAxisSize

    override fun items(): List<LazyListMeasuredItem> = items

    fun getInsets(): Density = insets

    fun getScope(): Request2 = scope

    fun getMaxExtent(): Float = maxExtent

    override fun maxMainAxis(): Int = maxMainAxis

    fun getRange(): IntPair3 = range

    // --- Scroll ---
    fun moved(scrollDelta: Int, nearestRange: Boolean): LineLayout2? {
        if (wrapped || items().isEmpty()) return null
        if (starts.isEmpty() || sizes.isEmpty()) return null

        // Items whose end reaches this value are checked against the end edge as well as the start
        // edge.
        val effectiveMain = maxMainAxis() - lineCount()
        var i = 0
        val n = items().size
        while (i < n) {
            val item = items()[i]
            if (item.isSpacer()) return null
            val crossesStart = item.offset() <= 0
            val crossesEnd = item.offset() + scrollDelta <= 0
            // An item may not cross offset 0: offset 5 with delta -10 gives false and then true,
            // so null is returned.
            if (crossesStart != crossesEnd) return null
            if (item.offset() <= columnStart()) {
                if (scrollDelta < 0) {
                    // Example: columnStart 0, offset -20, size 30 and delta -15 give 10 <= 15, so
                    // the item would scroll fully past the start and null is returned.
                    if (item.offset() + item.size() - columnStart() <= -scrollDelta) return null
                } else {
                    if (columnStart() - item.offset() <= scrollDelta) return null
                }
            }
            if (item.offset() + item.size() >= effectiveMain) {
                if (scrollDelta < 0) {
                    if (item.offset() + item.size() - maxMainAxis() <= -scrollDelta) return null
                } else {
                    if (maxMainAxis() - item.offset() <= scrollDelta) return null
                }
            }
            i++
        }

        // Shift all placeable items
        for (j in 0 until items().size) {
            items()[j].shift(scrollDelta, nearestRange)
        }

        // Shift lane offsets
        val newStarts = starts
        // Each size drops by the delta: sizes [100] with delta 10 become [90].
        val adjustedSizes = IntArray(sizes.size) { sizes[it] - scrollDelta }

        // The new weight is the delta itself, and reversed stays true once set or becomes true for
        // a positive delta.
        return LineLayout2(
            newStarts, adjustedSizes,
            scrollDelta.toFloat(), dimensions, maxExtent,
            reversed || scrollDelta > 0, filled, wrapped,
            range, anchor, insets, startIndex(),
            items(), packedInfo(), columnStart(),
            maxMainAxis(), baseline(), lineCount(),
            crossAxisSize(), scope
        )
    }
}
