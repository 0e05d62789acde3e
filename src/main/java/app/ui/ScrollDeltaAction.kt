package app.ui

/**
 * A [ValueProducer] that applies the difference between [currentValue] and [previousValue]
 * to the bounds of [node] when the bounds do not already hold that value.
 *
 * @property node The [StyleProvider] to which the computed delta will be applied. If null, no action is taken.
 * @property currentValue A [FloatHolder3] representing the current value.
 * @property previousValue A [FloatHolder3] representing the previous value.
 */
private class ScrollDeltaAction(
    private val node: StyleProvider?,
    private val currentValue: FloatHolder3,
    private val previousValue: FloatHolder3
) : ValueProducer<Unit> {
    /**
     * Applies the delta between [currentValue] and [previousValue] to [node]
     * only when it differs from the value already held.
     */
    override fun invoke() {
        val current = currentValue.value
        val previous = previousValue.value
        val delta = current - previous
        if (node?.getBounds()?.maxValue() != delta) {
            node?.getBounds()?.updateValue(delta)
        }
    }
}
