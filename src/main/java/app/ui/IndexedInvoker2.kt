package app.ui

/**
 * Bundles a [block] with its backing [items] list so the block can be invoked by position via
 * [invokeAt] or as a function whose argument is the index.
 */
class IndexedInvoker2(
        val block: Function2<Int, Any?, Any?>,
        val items: List<Any?>,
) : Function1<Any?, Any?> {
    fun invokeAt(index: Int): Any? = block.invoke(index, items[index])

    override fun invoke(p1: Any?): Any? = invokeAt((p1 as Number).toInt())
}
