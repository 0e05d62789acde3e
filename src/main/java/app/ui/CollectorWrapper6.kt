/*
 * Stores a value that passes the predicate in the holder, then throws PayloadCancellationException
 * carrying this collector, ending the emit.
 */
package app.ui

internal class CollectorWrapper6(
    private val predicate: suspend (Any?) -> Boolean,
    private val holder: Holder2,
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val matched = predicate(value)
        if (matched) {
            holder.value = value
            throw PayloadCancellationException(this)
        }
    }
}
