/*
 * Runs block immediately while the controller is animating, and otherwise runs it through
 * delay(1500). Afterwards it dismisses unless defaults is Job4.None, even if block throws.
 */
package app.ui

class DelayedDismiss(
    private val scope: VisibilityController,
    private val block: suspend () -> Unit,
    private val defaults: Job4,
) {

    suspend operator fun invoke() {
        try {
            if (scope.isAnimating()) {
                block()
            } else {
                delay(1500) { block() }
            }
        } finally {
            if (defaults != Job4.None) {
                scope.dismiss()
            }
        }
    }
}
