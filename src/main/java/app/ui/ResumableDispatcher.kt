/*
 * Awaits transform on each value, forwards the value to delegate, then returns Unit.
 */
package app.ui

class ResumableDispatcher<T>(val delegate: Handler4, val transform: suspend (Any?) -> Unit) : Handler4 {
	override suspend fun emit(value: Any?): Any? {
		transform.invoke(value)
		delegate.emit(value)
		return Unit
	}
}
