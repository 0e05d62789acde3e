/*
 * Declares start and stop callbacks for a listener.
 */
package app.ui

interface StateListener {

    fun onStart()

    fun onStop()

}
