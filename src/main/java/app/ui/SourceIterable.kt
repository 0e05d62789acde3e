/*
 * Iterates a StringSource through selector dispatch: iterator and call both go through route,
 * which takes the selector modulo a key-derived divisor and yields a ReverseIndexIterator over the
 * source when the remainder is 1327.
 */
package app.ui

class SourceIterable(@JvmField val source: StringSource) : Iterable<String> {
    // Selector-based dispatch; the divisor depends on a runtime key.
    private fun route(selector: Int, vararg args: Any?): Any? =
        when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
            1327 -> ReverseIndexIterator(source)
            else -> null
        }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<String> = route(213903) as Iterator<String>

    /**
     * Lets callers reach route with any selector.
     */
    fun call(selector: Int, vararg args: Any?): Any? = route(selector, *args)
}
