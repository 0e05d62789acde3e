/*
 * Walks a list of routes forward one at a time; index only advances through next.
 */
package app.ui

/**
 * Cursor over a list of items.
 */
class ListCursor3(val items: List<ProxyRoute>) {
    var index = 0
    fun hasNext(): Boolean = index < items.size
    fun next(): ProxyRoute {
        // Past the end, next throws NoSuchElementException and index is left unchanged.
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return items[index++]
    }
    fun items(): List<ProxyRoute> = items
}
