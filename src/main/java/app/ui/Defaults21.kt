/*
 * Holds a single integer constant, VALUE, fixed at zero.
 */
package app.ui

object Defaults21 {
    const val VALUE: Int = 0
}
