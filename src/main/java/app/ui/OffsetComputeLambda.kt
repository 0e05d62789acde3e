/*
 * Lays out one item chosen by the bounds, after first shifting the optional defaults' spacing by
 * the negated default spacing.
 */
package app.ui

internal class OffsetComputeLambda(
    private val layoutDefaults: UiDefaults?
) : Function3<LayoutScope, OptionSet, SizeBounds, Dimensions> {
    override fun invoke(
        scope: LayoutScope,
        availableWidth: OptionSet,
        bounds: SizeBounds
    ): Dimensions {
        // Apply the negated default spacing, in pixels
        layoutDefaults?.spacingValue?.change(-scope.toPx(SpacingDefaults.defaultSpacing.spacing()))

        val item = availableWidth.itemAt(bounds)
        // Adds the already shifted spacing to the item height; with no defaults, the spacing
        // counts as 0f.
        val itemStart = item.height() +
            (layoutDefaults?.spacingValue?.spacingValue() ?: 0f)
        return scope.layout(
            item.width(),
            toDimension(itemStart),
            valueHolder = SeedSource3(item)
        )
    }
}
