/*
 * Holds one compile-time constant, NONE, equal to 0.
 */
package app.ui

object EmptyConstants {
    const val NONE = 0
}
