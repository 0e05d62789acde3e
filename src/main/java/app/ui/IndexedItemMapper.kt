/*
 * Maps an index to action(index, items[index]). An index outside items throws before action runs.
 */
package app.ui

internal class IndexedItemMapper(
    private val action: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return itemAt(p1)
    }

    fun itemAt(index: Int): Any? {
        return action(index, items[index])
    }
}
