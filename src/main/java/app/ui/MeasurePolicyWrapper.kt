/*
 * Measure policy that hands each measure call, with its receiver, measurables and constraints, to
 * the wrapped measurer.
 */
package app.ui

class MeasurePolicyWrapper(@JvmField val measurer: IntrinsicMeasurer) : MeasurePolicy {
    override fun Dimensions3.measure(
        measurables: IconSource,
        constraints: Long
    ): Dimensions = measurer.measure(this, measurables, constraints)
}
