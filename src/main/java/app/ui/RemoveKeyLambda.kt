/*
 * Deferred action that removes its stored key from the item registry each time it is invoked.
 */
package app.ui

class RemoveKeyLambda(
    private val items: ItemRegistry<Entry>,
    private val key: Entry
) : () -> Unit {
    fun remove() {
        items.remove(key)
    }

    override fun invoke() {
        remove()
    }
}
