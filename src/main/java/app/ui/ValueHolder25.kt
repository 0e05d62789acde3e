/*
 * Sink that forwards each emitted value to the wrapped function and equals any ValueSink2 that is
 * also Comparable2 with an equal key.
 */
package app.ui

internal class ValueHolder25(
    private val sink: (Any?) -> Unit,
): ValueSink2, Comparable2 {

    override val key: Function<*>
        get() = sink

    override fun emit(value: Any?) {
        sink(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueSink2
                && other is Comparable2 && key == other.key
    }

    override fun hashCode(): Int{
        return key.hashCode()
    }

}
