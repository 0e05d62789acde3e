/*
 * Hands the view model's pending route step, after confirmOverwriteId, to the activity, then
 * clears the pending step.
 */
package app.ui

import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.cava.steps.Step

/**
 * Coroutine bridge for ScanQrCodeActivity.
 */
class ScanQrCodeCoroutine(private val activity: ScanQrCodeActivity) {

    suspend fun run() {
        // With no pending step, null goes through to handleStep.
        val step: Step? = ScanQrCodeActivity.getViewModel(activity).pendingRouteStep()
            ?.confirmOverwriteId()

        ScanQrCodeActivity.handleStep(activity, step)
        ScanQrCodeActivity.getViewModel(activity).setPendingRouteStep(null)
    }
}
