/*
 * Holds one compile-time constant, a default index of zero.
 */
package app.ui

object DefaultHolder5 {
    const val DEFAULT_INDEX = 0
}
