/*
 * Wraps the given double in a FixedSize and returns it as a Mutable.
 */
package app.ui

fun createSize(value: Double): Mutable {
    return FixedSize(value)
}
