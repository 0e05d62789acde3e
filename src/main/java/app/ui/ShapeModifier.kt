/*
 * Defines a layout modifier whose measure pass delegates to layoutShape, using the current shape
 * and scale factors, all of which can be reassigned.
 */
package app.ui

class ShapeModifier(
    var shape: OutlineShape,
    var scaleX: Float,
    var scaleY: Float,
) : BaseFilter(), MeasurableModifier {

    override fun MeasurableSource.measure(measurable: MeasureSource, constraints: Long): MeasureResult =
        layoutShape(shape, scaleX, scaleY, measurable, constraints)
}
