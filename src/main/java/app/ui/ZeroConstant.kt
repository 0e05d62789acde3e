/*
 * Marker object that carries a single compile-time integer constant, zero.
 */
package app.ui

object ZeroConstant : Marker {
    const val VALUE: Int = 0
}
