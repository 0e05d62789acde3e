/*
 * Contract for dispatching calls by cell id with any arguments, plus cancel and completion
 * signals.
 */
package app.ui

interface Callback7 {
    fun dispatch(cellId: Int, vararg args: Any?): Any?
    fun onCancel()
    fun onComplete()
}
