/*
 * Declares a single execute operation with no arguments and no result for implementers to supply.
 */
package app.ui

interface Dispatcher10 {
    fun execute()
}
