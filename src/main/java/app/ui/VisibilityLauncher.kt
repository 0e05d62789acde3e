/*
 * Dismisses the popup from a coroutine launched on scope, but only while it is visible.
 */
package app.ui

class VisibilityLauncher(
    @JvmField val popup: Popup, @JvmField val scope: CoroutineScope3
) : Function0<Unit> {
    override fun invoke() {
        if (popup.isVisible) {
            scope.launch { popup.dismiss() }
        }
    }
}
