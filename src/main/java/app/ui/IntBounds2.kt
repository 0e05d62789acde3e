/*
 * Holds the Int value that has only the sign bit set.
 */
package app.ui

internal object IntBounds2 {
    const val SIGN_BIT: Int = Int.MIN_VALUE
}
