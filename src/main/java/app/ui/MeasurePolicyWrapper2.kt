/*
 * Adapts a MeasurePolicy to MeasurePolicy2 by converting measurables through adaptMeasurables
 * before delegating the measurement.
 */
package app.ui

class MeasurePolicyWrapper2(val delegate: MeasurePolicy) : MeasurePolicy2 {
    override fun measure(
        scope: LayoutScope,
        measurables: List<Anchor3>,
        constraints: Long
    ): Dimensions {
        return delegate.measure(scope, adaptMeasurables(measurables), constraints)
    }
}
