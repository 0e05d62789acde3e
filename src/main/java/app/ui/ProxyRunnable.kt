/*
 * Forwards every callback to the overlay's refresh.
 */
package app.ui

class ProxyRunnable(private val overlay: Overlay) : Callback {
    override fun onCallback() {
        overlay.refresh()
    }
}
