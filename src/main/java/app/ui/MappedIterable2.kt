/*
 * Iterates the source elements unchanged; the transform runs only when keyOf is asked for an
 * element's key.
 */
package app.ui

internal class MappedIterable2(
    private val source: Iterable<*>,
    private val transform: SingleArgFunction<Any?, Any?>
) : KeyedIterable2<Any?> {
    override fun iterator(): Iterator<Any?> {
        return source.iterator()
    }

    override fun keyOf(value: Any?): Any? {
        return transform.invoke(value)
    }
}
