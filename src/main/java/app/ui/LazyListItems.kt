package app.ui

import androidx.compose.runtime.Composable

/**
 * An item provider for a lazy list that combines interval content, item scope and key lookup.
 *
 * @param T The type of the items.
 * @property state The [ListState] whose pinned items are used when composing an item.
 * @property items The interval content holding the items to be displayed.
 * @property config The [ListItemScope] passed to the item content.
 * @property keyProvider The [ItemIndexer] for resolving item keys.
 */
internal class LazyListItems<T>(
    private val state: ListState,
    private val items: ListIntervalContent<T>,
    private val config: ListItemScope,
    private val keyProvider: ItemIndexer<T>,
) : ListAdapterContract<T> {
    /**
     * Checks if this object is equal to another object.
     *
     * @param other The object to compare with.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItems<*>) return false

        return Objects2.areEqual(items, other.items)
    }

    /**
     * Returns the hash code of this object.
     *
     * @return The hash code of the items.
     */
    override fun hashCode(): Int = items.hashCode()

    /**
     * Gets the key of the item at the specified index, falling back to the interval content.
     *
     * @param index The index of the item to get.
     * @return The key of the item at the specified index.
     */
    override fun getItem(index: Int): T =
        getLoader().getItem(index) ?: items.keyAt(index)

    /**
     * Composes the content of the item at [index] with the given [key].
     */
    @Composable
    override fun Item(index: Int, key: Any) {
        PinnableItem(key, index, state.pinnedItems()) {
            items.ItemContent(getConfig(), index)
        }
    }

    /**
     * The number of items in the list.
     */
    override val itemCount: Int get() = items.size()

    /**
     * The item loader responsible for resolving item keys.
     */
    override fun getLoader(): ItemIndexer<T> = keyProvider

    /**
     * The item scope passed to the item content.
     */
    override fun getConfig(): ListItemScope = config

    /**
     * The list of items managed by this list.
     */
    override fun getItems(): IntList = items.items()

    /**
     * Retrieves the item at the specified slot.
     *
     * @param index The slot index.
     * @return The item at the specified slot.
     */
    override fun getSlot(index: Int): T = items.slot(index)

    /**
     * Returns the index of the specified value.
     *
     * @param value The value to find.
     * @return The index of the value.
     */
    override fun indexOf(value: Any?): Int = getLoader().indexOf(value)
}
