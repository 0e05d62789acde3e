/*
 * Forwards each emitted value to the wrapped collector only when the suspending predicate returns
 * true.
 */
package app.ui

class CollectorWrapper2<T>(
    private val collector: Handler4<T>,
    private val predicate: suspend (T) -> Boolean,
) : Handler4<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) collector.emit(value)
    }
}
