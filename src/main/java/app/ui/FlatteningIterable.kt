/*
 * Adapts any Iterable to KeyedIterable2 by sending iterator, resolveEntry and call through route,
 * which picks a branch from the selector's remainder modulo an XorSeed-derived value; unmatched
 * remainders return null.
 */
package app.ui

/**
 * Wraps an [Iterable]; its members are routed through a selector-based dispatch.
 */
internal class FlatteningIterable(private val source: Iterable<*>) : KeyedIterable2 {

    private fun route(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor XorSeed.get())) {
            2838 -> source.iterator()
            // The argument must be a Map.Entry whose value is a ValueHolder, otherwise a
            // ClassCastException is thrown.
            3242 -> ((args[0] as Map.Entry<*, *>).value as ValueHolder).content().unwrap()
            else -> null
        }
    }

    override fun iterator(): Iterator<*> = route(261915) as Iterator<*>

    override fun resolveEntry(entry: Any?): Any? = route(594469, entry)

    override fun call(selector: Int, vararg args: Any?): Any? = route(selector, *args)
}
