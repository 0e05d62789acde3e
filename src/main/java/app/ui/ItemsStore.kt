/*
 * Holds the current list of entries in one mutable state that starts as an empty list. update
 * replaces that list, and attach and decorate hand the same state, or this store, to modifier
 * elements so they read the latest list.
 */
package app.ui

internal class ItemsStore : EntrySink, EntryDecorator {
    private val store: Callback3<List<ListEntry>> =
        StateFactory.mutableStateOf(EmptyCollections.list(), null, 2, null)

    fun current(): Callback3<List<ListEntry>> = store

    override fun update(list: List<ListEntry>) {

        store.setValue(list)

    }

    override fun attach(modifier: ViewModifier, index: Int, enabled: Boolean): ViewModifier {
        return modifier.then(ItemsElement(store, index, enabled))
    }

    override fun decorate(
        modifier: ViewModifier,
        factory: (EntryScope, EntryBounds, EntryStyle, List<ListEntry>) -> EntryContent
    ): ViewModifier {
        return ModifierChains.compose(modifier, ItemsRenderer(factory, this))
    }

}
