/*
 * Adapts three swappable lambdas to the IntrinsicMeasurer overrides, wrapping raw Long arguments
 * in value types before each call.
 */
package app.ui

// Holds the measure block and both in-progress checks as replaceable lambdas.
class PredicatedTransform(
    var measure: Dimensions3.(IconSource, SpacingUtils) -> Dimensions,
    var filter: FocusRequesterValue.() -> Boolean,
    var predicate: Canvas2.(FlowItem) -> Boolean
) : ModifierNodeBase(), IntrinsicMeasurer {

    /**
     * The wrapped argument makes this call reach the lambda property, not this override.
     */
    override fun filter(c: Long): Boolean = filter(FocusRequesterValue(c))
    override fun measure(scope: Dimensions3, measurable: IconSource, constraints: Long) = scope.measure(measurable, SpacingUtils(constraints))
    override fun predicate(left: Canvas2, right: FlowItem) = predicate.invoke(left, right)
}
