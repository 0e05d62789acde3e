/*
 * Assembles list items in a fixed order and skips any that are null. The header appears only when
 * eitherAddr is ACTIVE. The function suspends only when there is a non-empty query and the address
 * lookups are awaited.
 */
package app.ui

import java.util.ArrayList

/**
 * Builds the list for [eitherAddr]: an optional header, [prevAddresses], an optional lookup item and a trailing item.
 */

suspend fun buildListContinuation(
    prevAddresses: List<EntryItem>,
    eitherAddr: NoState,
    state: ViewState,
    viewModel: LocationViewModel3
): ArrayList<ListItem> {
    val res = ArrayList<ListItem>()
    val header = if (eitherAddr == NoState.ACTIVE) viewModel.headerItem() else null
    var lookupItem: LabelItem? = null
    val query = viewModel.itemsState().value
    // A lookup label is built only when the query is neither null nor empty.
    if (!query.isNullOrEmpty()) {
        val results = viewModel.addressState()?.lookups()?.awaitResults()
        if (results != null) {
            // results must be non-empty here, because first() throws on an empty list.
            val first = results.first()
            // The label combines the view model's title with the first result's display name.
            lookupItem = LabelItem(
                -5,
                SeedSource2.build(
                    viewModel.title(),
                    SaltCipher.unscramble("", (KeySalt.value() xor 20594).toShort()),
                    first.displayName()
                )
            )
        }
    }
    // For example, a non-empty state with ACTIVE and a ready address state gives readyFooter.
    // ACTIVE with no address state, or one that is not ready, gives pendingFooter. Every other
    // combination gives defaultFooter.
    val tail: ListItem? = if (state !is EmptyViewState && eitherAddr == NoState.ACTIVE) {
        if (viewModel.addressState()?.isReady() == true) viewModel.readyFooter() else viewModel.pendingFooter()
    } else {
        viewModel.defaultFooter()
    }
    if (header != null) res.add(header)
    res.addAll(prevAddresses)
    if (lookupItem != null) res.add(lookupItem)
    if (tail != null) res.add(tail)
    return res
}
