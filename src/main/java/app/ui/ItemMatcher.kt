/*
 * Checks a proposed drop target against the item's matcher and the drag event's MIME types; on
 * success it stores the target in the holder and answers MATCHED, otherwise NOT_MATCHED.
 */
package app.ui

class ItemMatcher(private val holder: Holder2,
                  private val item: Item,
                  private val event: DragEvent) : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return invoke(item as Renderable)
    }

    fun invoke(proposedItem: Renderable): Match {
        // A proposed value that is not an Item fails this cast with ClassCastException.
        val proposed = proposedItem as Item
        if (item.matcher.matches(proposed) && DragAndDropUtils.isDropAllowed(proposed, event.mimeTypes)) {
            holder.value = proposedItem
            return Match.MATCHED
        }
        return Match.NOT_MATCHED
    }
}
