/*
 * Layout node whose square size comes from measurer applied to a stateful TextMetrics, the layout
 * direction and the scope. A zero size lays out nothing; otherwise the child is measured at that
 * size.
 */
package app.ui

class ComposableNode(@JvmField val context: TextMetrics, block: (InspectorData) -> Unit, @JvmField val measurer: Function3<TextMetrics, Direction2, DensityInfo, Int>): SeparatorTransform(block), Marker4, Marker5 {
    @JvmField val _state = stateOf(context)
    private var currentState: TextMetrics get() = _state.value as TextMetrics 
private set(value) { _state.value = value }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposableNode) return false
        // measurer is compared by reference, so equal contexts with distinct lambdas are unequal.
        return context == other.context && measurer === other.measurer
    }
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + measurer.hashCode()
        return result
    }
    override fun measure(scope: LayoutScope, measurable: Item, constraints: Long): Dimensions {
        val size = measurer.invoke(currentState, scope.layoutDirection(), scope).toInt()
        if (size == 0) return scope.layout(0, 0) { }
        val placeable: PlacedBox = measurable.measure(constraints.of(size, size))
        // Width is the computed size, while height comes from the measured child.
        return scope.layout(size, placeable.height()) { placeable.applyTo(this) }
    }
    override fun applyDelay(runner: Runner) {
        // Adds to the constructor context, not the current state, so repeated calls don't
        // accumulate.
        currentState = context + runner.applyDelay(Delay.value())
    }
}
