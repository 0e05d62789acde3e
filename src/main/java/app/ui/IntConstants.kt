/*
 * Named integer constants two through five, inlined at compile time.
 */
package app.ui

internal object IntConstants {
    const val TWO = 2

    const val THREE = 3

    const val FOUR = 4

    const val FIVE = 5
}
