/*
 * Callback contract with an enable toggle and a reset notification.
 */
package app.ui

interface Listener9 {

    fun setEnabled(enabled: Boolean)

    fun onReset()
}
