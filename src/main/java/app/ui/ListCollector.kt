/*
 * Casts each emitted value to a List, wraps it in a built DisplayListRenderer, and forwards that
 * to the delegate.
 */
package app.ui

internal class ListCollector<T>(
    private val delegate: Handler4
) : Handler4 {
    override suspend fun emit(v: Any?) {
        val list = v as List<T>
        val renderer = BuilderKt.build(DisplayListRenderer(list))
        delegate.emit(renderer)
    }
}
