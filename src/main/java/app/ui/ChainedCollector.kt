/*
 * Passes each value on to the wrapped collector only when transform returns false.
 */
package app.ui

class ChainedCollector<T>(
    private val collector: Handler4<T>,
    private val transform: suspend (T) -> Boolean
) : Handler4<T> {
    override suspend fun emit(value: T) {
        if (!transform(value)) collector.emit(value)
    }
}
