/*
 * Mirrors Marker9 events into a FocusFlow. Two event kinds are added whole; four remove an entry
 * by key, tag, id or item.
 */
package app.ui

class UpdateCollector<T>(
    val items: FocusFlow<Marker9>,
) : FlowCollector<Marker9> {
    override suspend fun emit(value: Marker9) {
        // Marker9 values of any other type match no branch and leave items unchanged.
        when (value) {
            is LongWrapper2 -> items += value
            is ViewModelHolder -> items -= value.key()
            is TagHolder -> items -= value.tag()
            is Constants13 -> items += value
            is ValueHolder11 -> items -= value.id()
            is Marker16 -> items -= value.item()
        }
    }
}
