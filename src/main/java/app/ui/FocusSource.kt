/*
 * Adds to ValueSource an opAnd overload whose TypedHandle keeps the handle's value type.
 */
package app.ui

interface FocusSource<T> : ValueSource<T> {
	override fun opAnd(contextType: DispatcherHandle<*, *>): StorageKey

	fun <V : HandleValue> opAnd(_pathAndQuery: DispatcherHandle<T, V>): TypedHandle<V>

	override fun contextualize(index: DispatcherHandle<*, *>): Deferred
}
