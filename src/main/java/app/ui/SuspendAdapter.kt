/*
 * Forwards every emitted value, unchanged and untyped, to the provider's publish.
 */
package app.ui

class SuspendAdapter<T>(private val provider: ValueProvider<T>) : ValueCollector {
    override suspend fun emit(value: Any?) {
        provider.publish(value)
    }
}
