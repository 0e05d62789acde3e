/*
 * Declares one no-argument refresh operation that implementers provide.
 */
package app.ui

interface Refreshable {
    fun refresh()
}
