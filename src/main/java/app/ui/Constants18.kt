/*
 * Holds one shared integer constant, equal to 3.
 */
package app.ui

object Constants18 {
    const val VALUE: Int = 0b0011
}
