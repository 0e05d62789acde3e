/*
 * Drives a popup from an entry's capabilities. onDismiss hides the popup only while it is visible.
 * onState builds one action for each capability the entry reports and passes null for the rest,
 * then shows the popup with maxItems.
 */
package app.ui

class PopupLifecycle(
    private val popupState: CoroutineStarters,
    private val asyncContext: CoroutineScope3
) : Marker25 {
    override fun onDismiss() {
        if (popupState.state() == Dismissal.Visible) {
            popupState.hide()
        }
    }

    // Offers only the actions the entry currently allows.
    override suspend fun onState(entry: StateHolder, maxItems: LayoutInfo) {
        val scope = asyncContext
        val copy = if (!entry.canCopy()) null else CopyAction(entry, MenuState.Shown, scope, entry)
        val paste = if (!entry.canPaste()) null else PasteAction(entry, MenuState.Shown, scope, entry)
        val cut = if (!entry.canCut()) null else CutAction(entry, MenuState.Shown, scope, entry)
        popupState.show(
            maxItems,
            copy,
            paste,
            cut,
            if (!entry.canSelectAll()) null else SelectAllAction(entry, MenuState.Hidden, entry),
            if (entry.canAutofill()) AutofillAction(entry, MenuState.Shown, entry) else null,
        )
    }
}
