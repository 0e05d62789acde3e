/*
 * Adapts a four-argument measure function to a three-argument one by passing the item store's
 * current state value as the last argument. It reads that value again on each call.
 */
package app.ui

class MeasureLambda2(
    private val measure: QuadFunction<Constraints, IconSource, SpacingUtils, List<Vec3>, Dimensions>,
    private val items: ItemStore,
) : (Constraints, IconSource, SpacingUtils) -> Dimensions {
    override fun invoke(
        constraints: Constraints,
        iconSource: IconSource,
        padding: SpacingUtils,
    ) = measure(constraints, iconSource, padding, items.currentState().value)
}
