package app.ui

/**
 * A sequence which returns only those elements from the underlying [source] which match the result of
 * calling the [predicate].
 */
internal class FilteringSequence<T>(
    @JvmField val source: IterableSource<T>,
    @JvmField val predicate: Callback1<T, Boolean>
) : IterableSource<T> {

    // Routes a call id to the matching member
    private fun route(id: Int, vararg args: Any?): Any? {
        return when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1327 -> FilteringIterator(this)
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = route(373335) as Iterator<T>

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }
}
