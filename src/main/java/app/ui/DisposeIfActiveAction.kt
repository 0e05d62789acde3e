/*
 * Cancels an Item3 only when it reports itself active; other items are left alone.
 */
package app.ui

object DisposeIfActiveAction : (Item3) -> Unit {
    override fun invoke(item: Item3) {
        if (item.isActive()) item.cancel()
    }
}
