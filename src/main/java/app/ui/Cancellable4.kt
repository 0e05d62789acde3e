/*
 * Declares callbacks for cancelling and dismissing an operation.
 */
package app.ui

interface Cancellable4
{
    fun onCancel()

    fun onDismiss()
}
