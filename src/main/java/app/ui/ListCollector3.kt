/*
 * Adds ListItem2 values and removes the item a ScopeHolder4 carries; after any value, the callback
 * reports whether the list is non-empty.
 */
package app.ui

class ListCollector3<T>(
    @JvmField val list: MutableList<ListItem2>,
    @JvmField val callback: Callback3<Boolean>,
) : Handler4<Marker9> {

    override suspend fun emit(value: Marker9) {
        when (value) {
            is ListItem2 -> list.add(value)
            is ScopeHolder4 -> list.remove(value.listItem)
        }
        callback.value = list.isNotEmpty()
    }
}
