/*
 * Clears the current selection, then copies the text of a list item to the host and reports the
 * event as handled.
 */
package app.ui

internal class SelectionCopyAction(
    private val callback: ComposeState,
) : Function2<LazyListItemInfo, ListAnchor, Boolean> {
    override fun invoke(before: LazyListItemInfo, current: ListAnchor): Boolean {
        ComposeState.isCollided(callback)
        callback.controller().clearSelection()

        // Without a store from LazyValueProvider, the earlier item's text is what gets copied.
        var resultCopyText: String? = ItemTexts.textOf(before)

        val store = LazyValueProvider.get(callback)
        if (store != null) {
            val request = SelectionRequest(before, current, TouchController.Channel)
            val nextLineHit = store.navigator().resolve(request)
            // With a store, the resolved target item's text replaces the earlier item's text, and
            // if nothing resolves, nothing is copied.
            resultCopyText = if (nextLineHit != null) {
                val nextItem = nextLineHit.targetItem()
                if (nextItem != null) {
                    ItemTexts.textOf(nextItem)
                } else {
                    null
                }
            } else {
                null
            }
        }

        if (resultCopyText != null) {
            callback.host().copyText(resultCopyText)
        }

        // Returns true whether or not any text was copied.
        return true
    }
}
