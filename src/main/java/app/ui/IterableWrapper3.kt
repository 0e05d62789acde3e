/*
 * Adapts an array into a keyed iterable and derives each element's key through keySelector.
 */
package app.ui

internal class IterableWrapper3(
    private val delegate: Array<Any?>,
    private val keySelector: Function1<Any?, Any?>
) : KeyedIterable2<Any?> {
    override fun keyOf(x: Any?) = keySelector(x)
    override fun iterator() = delegate.iteratorOf()
}
