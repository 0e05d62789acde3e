/*
 * Builds a map from each page's key to its record, sized to the page count, and returns it
 * unwrapped when invoked.
 */
package app.ui

class PageMapBuilder(val pages: PageCollection) : LambdaBase(0), () -> Any {
    override fun invoke(): Any {
        return ResultKt2.unwrap(buildPageMap())
    }

    // Indexes every page by its key.
    fun buildPageMap(): StateFlowHolder<Any, Any> {
        val map = Logger2.createMap(pages.pages.size)
        var i = 0
        // Size is read once, and the loop walks indices 0 until size.
        val size = pages.pages.size
        while (i < size) {
            val record = pages.pages[i]
            i++
            ResultKt2.put(map, Logger2.key(record), record)
        }
        return map
    }
}
