/*
 * Callback contract with two cancellation hooks, both of which implementers must define.
 */
package app.ui

interface Listener2 {
    fun onCancel()
    fun onCancelFlow()
}
