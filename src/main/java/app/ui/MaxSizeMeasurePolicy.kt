/*
 * Measures each child with its minimum size relaxed to zero and sizes the layout to the widest and
 * the tallest child. It then hands placement to ProgressLambda2 with the drawer state, expanded
 * flag, options and maxSize. The placeables collected in measure are the ones that block later
 * places.
 */
package app.ui

class MaxSizeMeasurePolicy(
    private val parentScope: DrawerState,
    private val expanded: MutableValueHolder<Boolean>,
    private val layoutOptions: ComposeFunction2,
    private val maxSize: Float,
) : MeasurePolicy2 {
    override fun measure(
        scope: Constraints,
        measurables: List<IconSource>,
        constraints: Long,
    ): Dimensions {
        // Only the minimum sizes are relaxed; the maximum sizes are kept
        val looseConstraints: Long = constraints.normalize(minWidth = 0, minHeight = 0)
        val placeables: MutableList<Item4> = ArrayList(measurables.size)
        var index = 0
        while (index < measurables.size) {
            // The index is set to whatever addMeasurable returns, so that helper decides how far
            // each step advances.
            index = addMeasurable(measurables[index], looseConstraints, placeables, index, 1)
        }

        // With no children the layout is 0 by 0; otherwise widths 40, 90 and 60 give 90, chosen
        // apart from height.
        val resolvedWidth: Int = if (placeables.isEmpty()) {
            0
        } else {
            var best = placeables[0].width
            for (j in 1..placeables.lastIndex) {
                val candidate = placeables[j].width
                if (candidate > best) best = candidate
            }
            best
        }

        val resolvedHeight: Int = if (placeables.isEmpty()) {
            0
        } else {
            var best = placeables[0].height
            for (j in 1..placeables.lastIndex) {
                val candidate = placeables[j].height
                if (candidate > best) best = candidate
            }
            best
        }

        return scope.layout(
            resolvedWidth,
            resolvedHeight,
            placementBlock = ProgressLambda2(
                parentScope,
                resolvedWidth,
                placeables,
                expanded,
                layoutOptions,
                maxSize,
            ),
        )
    }
}
