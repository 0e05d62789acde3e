/*
 * Supplies the per-item factory for a lazy layout. createItem turns the values for one call into a
 * MeasuredLazyItem and adds the orientation, reversal, leading and trailing space and spacing
 * fixed at construction.
 */
package app.ui

class LayoutSpec2(
    adapter: ListAdapter3,
    private val unitConverter: UnitConverter,
    parent: Int,
    private val measurer: PageHost,
    private val isVertical: Boolean,
    private val isReversed: Boolean,
    private val leadingSpace: Int,
    private val trailingSpace: Int,
    private val layoutSpec: Long
) : AbstractRecordBuilder(adapter, unitConverter, parent) {
    override fun createItem(
        spacing: Int,
        item: Any?,
        itemType: Any?,
        lineSpan: Int,
        crossAxisSpan: Int,
        content: List<Item4>,
        recyclerView: Long,
        parent: Int,
        itemsCount: Int
    ): MeasuredLazyItem {
        // Layout direction is read from unitConverter and the measure lambda from the PageHost on
        // each call rather than stored. The Long layoutSpec is passed through as spaceBetweenDp.
        return MeasuredLazyItem(
            spacing,
            item,
            isVertical = isVertical,
            lineSpan,
            crossAxisSpan,
            isReversed = isReversed,
            unitConverter.layoutDirection(),
            leadingSpace,
            trailingSpace,
            content,
            spaceBetweenDp = layoutSpec,
            itemType,
            measurer.getMeasureLambda()
            , recyclerView, parent, itemsCount)
    }
}
