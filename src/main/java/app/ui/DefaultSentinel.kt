/*
 * Holds one integer constant, DEFAULT_VALUE, available without creating an instance.
 */
package app.ui

object DefaultSentinel {
    const val DEFAULT_VALUE: Int = 0
}
