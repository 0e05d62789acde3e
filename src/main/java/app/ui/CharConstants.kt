/*
 * Holds a shared newline character constant for the package's code.
 */
package app.ui

object CharConstants {
    const val NEWLINE: Char = '\n'
}
