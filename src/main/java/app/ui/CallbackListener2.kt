/*
 * Listener with start and stop hooks plus a generic dispatch that takes an id and any arguments.
 */
package app.ui

interface CallbackListener2 {
    fun onStart2()

    fun onStop()

    fun dispatch(i: Int, vararg os: Any?): Any?
}
