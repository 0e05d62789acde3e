/*
 * Contract for objects that refresh and answer integer-coded dispatch operations.
 */
package app.ui

interface Dispatchable5 {
    fun refresh()

    fun dispatch(op: Int, vararg args: Any?): Any?
}
