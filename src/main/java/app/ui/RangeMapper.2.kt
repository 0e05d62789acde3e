/*
 * Adapts measure to a three-argument function by supplying the store's current items as the fourth
 * argument.
 */
package app.ui

class RangeMapper(
    private val measure: DateRange2<LayoutScope, Anchor3, Modifier, List<Placeable>, Dimensions>,
    private val items: ItemsStore
) : Function3<LayoutScope, Anchor3, Modifier, Dimensions> {
    override fun invoke(
        scope: LayoutScope,
        anchor: Anchor3,
        modifier: Modifier
    ): Dimensions {
        // Items are read fresh on each invocation, not cached.
        return measure.compute(
            scope,
            anchor,
            modifier,
            items.getItems().value
        )
    }
}
