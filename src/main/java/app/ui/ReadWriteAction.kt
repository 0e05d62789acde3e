/*
 * Handles each drag step: it sums the deltas into totalDrag and stores initialPosition plus that
 * sum as the Position property.
 */
package app.ui

class ReadWriteAction(private val totalDrag: ValueHolder16, private val beforeState: LoggerLike, private val initialPosition: ValueHolder16) : (Input, Offset) -> Unit {
    override fun invoke(globalSwipeEntry: Input, dragAmount: Offset) {
        totalDrag.value = totalDrag.value + dragAmount
        beforeState[PropertyKeys.Position] = initialPosition.value + totalDrag.value

        // When isOwnedBy accepts beforeState's own ownerKey, input is flushed and the callback, if
        // any, receives UnsignedInt.maxValue().
        if (beforeState.isOwnedBy(beforeState.ownerKey())) {
            globalSwipeEntry.flushInput()
            val currentItem = beforeState.callbackFor()
            if (currentItem != null) currentItem.accept(UnsignedInt.maxValue())
        }
    }
}
