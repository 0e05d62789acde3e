/*
 * Adapts gesture callbacks into a no-argument function that signals release.
 */
package app.ui

internal class ReleaseAction(
    private val callbacks: GestureCallbacks
) : Function0<Unit> {
    override operator fun invoke() {
        callbacks.onRelease()
    }
}
