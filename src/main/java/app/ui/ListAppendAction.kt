/*
 * Attaches a ListNotifier over the captured widgets to the given Element2, then registers the
 * captured holder with ChunkSource, in that order.
 */
package app.ui

class ListAppendAction(
    private val store: MutableValueHolder<Unit>,
    private val widgets: List<ListEntry>
) : LambdaBase<Unit>(1), SingleArgFunction<Element2, Unit> {

    override fun invoke(p1: Element2) {
        p1.addItem(ListNotifier(widgets))
        ChunkSource.addListener(store)
    }
}
