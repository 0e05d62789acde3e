/*
 * Restates the start, resume and pause callbacks inherited from ConsentListener.
 */
package app.ui

interface Lifecycle : ConsentListener {
    override fun onStart()

    override fun onResume()

    override fun onPause()
}
