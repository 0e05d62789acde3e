/*
 * Measures the box at the largest width and height the incoming constraints allow. It then hands
 * the children and this policy to BoxTransformProvider for placement.
 */
package app.ui

public class MeasurePolicyImpl(
    private val canScroll: () -> Boolean
) : MeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        return scope.measureBox(
            width = ByteArrayValue.maxWidth(constraints),
            height = ByteArrayValue.maxHeight(constraints),
            transform = BoxTransformProvider(measurables, this),
        )
    }

}
