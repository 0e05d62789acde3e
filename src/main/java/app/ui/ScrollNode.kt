/*
 * Scroll-aware layout node built around one MeasurementState. onPreScroll feeds deltas into that
 * state, onPlacement updates it with target and coordinates, and onPostScroll reads it to size and
 * place the content. The Boolean callbacks return true until the state reports it is consumed.
 */
package app.ui

class ScrollNode(
    var target: DefaultArgsInterface,
    var enabledState: PairCombiner2,
    var block: (Position, SizeConstraints) -> SizeConstraints,
    var isEnabled: Boolean
) : BaseFilter(), Filterable {

    private val state = MeasurementState()
    /**
     * Starts true and returns to true on onStop.
     */
    private var firstFrame = true

    override fun onPreScroll(delta: Long): Boolean {
        state.updateOffset(Offset.from(delta))
        return !state.isConsumed()
    }

    override fun onPostScroll(scope: LayoutScope, available: Long, source: Source): Dimensions {
        // While the state still holds the 9205357640488583168L marker, the scope's target size is used instead
        val previous = if (state.previousTime() == 9205357640488583168L) {
            Offset.from(scope.targetSize())
        } else {
            state.previousTime()
        }

        // Uses the last recorded value if there is one, otherwise the previous time or the scope's
        // target size.
        val rawValue = state.lastValue()?.value() ?: previous
        val value = Offset.compute(rawValue)
        val position = Position.of(value)
        // block maps the position and the available constraints to a new packed size.
        val newModifier = block(position, SizeConstraints.of(available))
        val newModifierValue = newModifier.value()
        val anchor = source.computeAnchor(newModifierValue)
        // The layout size is the new size plus the offset.
        val totalAnchor = Scope4.sum(newModifierValue, value)
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits
        return scope.layout((totalAnchor shr 32).toInt(), (totalAnchor and 0xffffffffL).toInt()) {
            anchor.place(0, 0)
        }
    }

    override fun onPlacement(scope: PlaceContext, nodeCoordinates: NodeCoordinates): Boolean {
        state.update(target, scope, ownCoordinates(), firstFrame, isEnabled, enabledState)
        // The next placement sees firstFrame equal to the current isEnabled.
        firstFrame = isEnabled
        return !state.isConsumed()
    }

    override fun onStop() {
        firstFrame = true
    }
}
