/*
 * Adapts a one-argument function to ValueSink2. Two wrappers are equal, and hash the same, when
 * they wrap the same marker function.
 */
package app.ui

internal class ValueWrapper14(
    private val sink: Function1<Any?, Unit>
) : ValueSink2, Comparable2 {
    override fun marker(): Function<*> = sink
    override fun accept(value: Any?) { sink(value) }

    override fun equals(other: Any?): Boolean {
        if(other !is ValueSink2 || other !is Comparable2) return false
        return marker() == other.marker()
    }

    override fun hashCode(): Int = marker().hashCode()
}
