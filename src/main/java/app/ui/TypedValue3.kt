/*
 * Immutable pairing of a type key with a value of that same type.
 */
package app.ui

internal class TypedValue3<T>(private val type: TypeKey<T>, private val value: T) {
    fun type(): TypeKey<T> = type
    fun value(): T = value
}
