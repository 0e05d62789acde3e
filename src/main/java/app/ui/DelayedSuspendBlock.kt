/*
 * Runs a suspend block directly when the popup controller allows it, otherwise under a 1500 ms
 * timeout, and always clears the running flag afterward.
 */
package app.ui

class DelayedSuspendBlock(
    private val popupController: PopupController,
    private val block: suspend () -> Unit,
) {
    suspend fun invokeSuspend() {
        try {
            if (popupController.canRunNow()) {
                block()
            } else {
                runWithinTimeout(1500L) { block() }
            }
        } finally {
            popupController.setRunning(false)
        }
    }
}
