/*
 * An immutable box around one non-null value, covariant in its type.
 */
package app.ui

class ValueBox5<out T : Any>(
    val value: T,
)
