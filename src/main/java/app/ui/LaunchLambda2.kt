/*
 * Looks up the IconSource item for a spacing value and measures it by the item's own width and
 * height, handing the constraints, captured builder and item to the result handler.
 */
package app.ui

private class LaunchLambda2(private val builder: Builder3) : Function3<Constraints, IconSource, SpacingUtils, Dimensions> {
    override fun invoke(p1: Constraints, p2: IconSource, p3: SpacingUtils): Dimensions {
        val item = p2.itemFor(p3.value)
        return p1.measureChild(
            item.measureWidth(),
            item.measureHeight(),
            builder = AdvertiseResultHandler(p1, builder, item),
        )
    }
}
