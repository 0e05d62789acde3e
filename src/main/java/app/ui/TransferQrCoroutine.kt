/*
 * Hands the QR refresh lambda to repeatOnLifecycle, tied to the activity's resumed state.
 */
package app.ui

import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity

internal suspend fun transferQrCoroutine(activity: TransferIdentityQRCodeActivity) {
    val state = LifecycleState.RESUMED
    val lambda = QrCodeRefreshLambda(activity)
    repeatOnLifecycle(activity, state, lambda)
}
