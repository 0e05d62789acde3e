/*
 * Keeps host.isShowing true while the block is suspended and clears it in finally once cancelled.
 */
package app.ui

import kotlinx.coroutines.awaitCancellation

suspend fun FlowSource.holdPopup(host: Popup) {
    runUntilCancelled {
        host.isShowing = true
        try {
            awaitCancellation()
        } finally {
            host.isShowing = false
        }
    }
}
