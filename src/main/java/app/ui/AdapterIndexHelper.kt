/*
 * Resolves an item's adapter position, trusting fallbackIndex when it already holds that item.
 */
package app.ui

object AdapterIndexHelper {

    @JvmStatic
    fun resolveIndex(adapter: ItemAdapterContract, item: Any?, fallbackIndex: Int): Int {
        if (item != null
            && adapter.itemCount != 0
            && (fallbackIndex >= adapter.itemCount || item != adapter.getItem(fallbackIndex))
        ) {
            val found = adapter.indexOfItem(item)
            // -1 means the item is not in the adapter
            if (found != -1) return found
        }
        // Also the result for a null item, an empty adapter, or an item not found.
        return fallbackIndex
    }
}
