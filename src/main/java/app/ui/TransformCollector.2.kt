/*
 * Folds each emitted value into the holder by applying transform to the held value and the new
 * one.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector<T>(
    private val holder: Holder2,
    private val transform: suspend (Any?, T) -> Any?) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        holder.value = transform.invoke(holder.value, value)
    }
}
