/*
 * Suspending entry point that asks the overlay to dismiss itself.
 */
package app.ui

class DismissCoroutine(private val overlay: Overlay2) {
    suspend fun CoroutineScope3.run() { overlay.dismiss() }
}
