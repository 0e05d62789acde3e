/*
 * Holds a single compile-time constant, zero, which is inlined wherever used.
 */
package app.ui

internal object Constants12 {
    const val value: Int = 0
}
