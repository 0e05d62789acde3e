/*
 * Routes each incoming item to the shared collection: three item types are added whole, four are
 * removed by their own key field, and any other type is ignored.
 */
package app.ui

class ItemChangeHandler<T>(
    private val items: Marker9Collection<Marker9>
) : Handler4 {
    override suspend fun handle(item: Marker9) {
        when (item) {
            is DefaultConstants -> {
                items.add(item)
            }
            is ContextHolder7 -> {
                items.remove(item.id)
            }
            is ListItem2 -> {
                items.add(item)
            }
            is ScopeHolder4 -> {
                items.remove(item.key)
            }
            is LongWrapper2 -> {
                items.add(item)
            }
            is ViewModelHolder -> {
                items.remove(item.viewModelKey)
            }
            is SeedHolder -> {
                items.remove(item.seedKey)
            }
        }
    }
}
