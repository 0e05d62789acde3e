/*
 * Sends an item's size and offset to two callbacks. When sizeOrNull returns null,
 * Dimensions.Unspecified is sent in place of a converted size.
 */
package app.ui

class SizeUpdateAction(
    @JvmField val dimensions: Callback3<Dimensions>,
    @JvmField val offset: Callback3<Position>
) : (FlowItem) -> Unit {

    override fun invoke(item: FlowItem) {
        updateDimensions(dimensions, item.sizeOrNull()?.let {
            it.size.toDimensions()
        } ?: Dimensions.Unspecified)
        updateOffset(offset, item.consume().offset)
    }
}
