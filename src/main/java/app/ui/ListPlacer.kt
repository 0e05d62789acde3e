package app.ui

import kotlin.math.max

class ListPlacer(
    private val position: MutableFloat,
    private val startPosition: Float,
    private val leadingItems: List<MeasuredItem>,
    private val bottomItems: List<MeasuredItem>,
    private val centeredItems: List<MeasuredItem>,
    private val listener: PlacementListener,
    private val scope: LayoutScope,
    private val lineCount: Int,
    private val slots: List<ItemSlot>,
    private val slotIndex: Int,
    private val height: Int
) : (PlacingScope) -> Unit {

    override fun invoke(placingScope: PlacingScope) {
        position.value = startPosition
        with(placingScope) {
            // Leading items are laid out side by side, advancing by each slot's width.
            for (i in 0 until leadingItems.size) {
                leadingItems[i].place(scope.toPixels(position.value), 0)
                position.value = Distance.of(slots[i].width + position.value)
            }
            // Bottom items are aligned to the bottom edge.
            for (i in 0 until bottomItems.size) {
                val item = bottomItems[i]
                item.place(0, height - item.height)
            }
            // Centered items are centered horizontally in the selected slot and aligned to the bottom edge.
            for (i in 0 until centeredItems.size) {
                val item = centeredItems[i]
                item.place(
                    max(0, (scope.toPixels(slots[slotIndex].width) - item.width) / 2),
                    height - item.height
                )
            }
        }
        listener.onPlaced(scope, lineCount, slots, slotIndex)
    }
}
