/*
 * Passes each value on only when its key differs from the last key forwarded, which is kept in
 * holder.
 */
package app.ui

class DistinctCollector2<T>(
    val keys: DistinctFlow2<T>,
    val holder: Holder2<Any?>,
    val downstream: Handler4<T>
) : Handler4<T> {
    override suspend fun emit(value: T) {
        val key = keys.keySelector(value)
        val last = holder.value

        // UNSET means nothing has been forwarded yet.
        if (last === Empty2.UNSET || !keys.areEquivalent(last, key)) {
            holder.value = key
            downstream.emit(value)
        }
    }
}
