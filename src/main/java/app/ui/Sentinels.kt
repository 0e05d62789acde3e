/*
 * Holds NONE, a compile-time Int constant equal to -1.
 */
package app.ui

internal object Sentinels {
    const val NONE = -1
}
