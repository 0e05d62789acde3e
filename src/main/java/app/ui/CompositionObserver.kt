/*
 * Declares a single callback that receives a dialog's data with its event arguments.
 */
package app.ui

internal interface CompositionObserver : Tagged4 {
    fun onEvent(dialog: DialogData, args: EventArgs)
}
