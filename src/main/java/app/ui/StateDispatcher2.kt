/*
 * Internal two-method contract for start and stop notifications.
 */
package app.ui

internal interface StateDispatcher2 {
    fun onStart10()
    fun onStop()
}
