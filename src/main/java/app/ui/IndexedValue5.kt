/*
 * Immutable pairing of an index with a value, covariant in its type.
 */
package app.ui

data class IndexedValue5<out T>(val index: Int, val value: T)
