/*
 * Supplies one read-only value, covariant in its type.
 */
package app.ui

internal interface ValueProvider3<out T> {
    val value: T
}
