/*
 * Two integer size constants: 30 for small and 100 for large.
 */
package app.ui

object SizeDefaults2 {
    const val SMALL: Int = 30
    const val LARGE: Int = 100
}
