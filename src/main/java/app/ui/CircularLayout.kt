package app.ui

/**
 * Measures the children tagged [NodeKind.start] and [NodeKind.end] on their own and
 * passes them, the remaining measured children and the angle step between those
 * children to [RadialLayout].
 *
 * @param radius Radius of the radial distribution, converted to pixels by the measure scope.
 */
public class CircularLayout(public val radius: Float) : MeasurePolicy2 {
    override fun measure(scope: MeasureContext, measurables: List<IconSource>, constraints: Long): Dimensions {
        val radiusPx = scope.toPx(radius)
        val pad = constraints.spacing(minWidth = 0, minHeight = 0)
        val others = measurables.filterNot { it.kindOf() == NodeKind.start || it.kindOf() == NodeKind.end }
        val items = ArrayList<PlacedItem>(others.size)
        var next = 0
        while (next < others.size) {
            next = MeasureSteps.measureInto(others[next], pad, items, next, 1)
        }
        val center = measurables.firstOrNull { it.kindOf() == NodeKind.start }
            ?.toItem(pad)
        val start = measurables.firstOrNull { it.kindOf() == NodeKind.end }
            ?.toItem(pad)

        val n = items.size.toFloat()
        val dAngle = 6.2831855f / n
        return scope.layout(
            width = constraints.leading(),
            height = constraints.trailing(),
            layout = RadialLayout(center, items, start, constraints, radiusPx, dAngle)
        )
    }
}
