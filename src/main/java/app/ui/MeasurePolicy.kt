/*
 * Measures children by delegating to window.computeLayout, which fills a map that the placement
 * block later reads, and reports the resulting width and height.
 */
package app.ui

class MeasurePolicy(
    @JvmField val remeasureTrigger: ValueProvider3<Unit>,
    @JvmField val window: Direction2,
    @JvmField val value1: ValueSource6,
    @JvmField val value2: ValueSource6,
    @JvmField val conditional: TextWrapper,
    @JvmField val sequence: Int,
    @JvmField val field: FloatState,
    @JvmField val value: ValueHolder24<ScrollMetrics>,
    @JvmField val option: LayoutOptions
) : MeasurePolicy2 {
    override fun measure(
        measureScope: LayoutScope,
        measurables: List<OptionSet>,
        constraints: Long
    ): Dimensions {
        // A fresh map per pass; the same instance goes to ValueHolder24Helper, so placement sees
        // only this pass's entries.
        val buffer: MutableMap<Any, Any> = linkedMapOf<Any, Any>()
        // Called only for its effect; the returned value is discarded.
        remeasureTrigger.getValue()
        val direction: Direction2 = window
        val result = direction.computeLayout(
            constraints,
            measureScope.currentDirection(),
            value1,
            value2,
            conditional,
            measurables,
            buffer,
            sequence,
            field.value,
            value.get() ?: ScrollMetrics.DEFAULT,
            option.currentOptions()
        )

        // Resets the metrics after use, so the next pass falls back to DEFAULT unless something
        // sets them again.
        value.set(ScrollMetrics.DEFAULT)
        return measureScope.layout(
            Position.widthOf(result),
            Position.heightOf(result),
            placementBlock = ValueHolder24Helper(window, measurables, buffer)
        )
    }
}
