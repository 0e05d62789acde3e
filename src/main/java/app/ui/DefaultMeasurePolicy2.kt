/*
 * Measures no children and sizes the layout from the constraints' width and height.
 */
package app.ui

object DefaultMeasurePolicy2 : MeasurePolicy2 {

    override fun LayoutScope.measure(
        measurables: List<Anchor3>,
        constraints: Long
    ): MeasureResult = layout(
        width = width(constraints),
        height = height(constraints)
    ) {}
}
