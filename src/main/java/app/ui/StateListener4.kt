/*
 * Declares a single callback, onReset, for implementers to react to a reset.
 */
package app.ui

interface StateListener4 {
    fun onReset()
}
