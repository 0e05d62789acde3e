/*
 * Flow collector that transforms each emitted value before forwarding it downstream.
 */
package app.ui

class TransformingCollector<T>(private val collector: FlowCollector<Any?>, private val transform: suspend (T) -> Any?) :
  FlowCollector<T> {
  override suspend fun emit(id: T) = collector.emit(transform.invoke(id))
}
