/*
 * An internal class with no members other than an empty companion object.
 */
package app.ui

internal class ScrollUtils {
    companion object
}
