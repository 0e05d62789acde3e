/*
 * Starts enrollment with an activation code behind a loading indicator, then hands the resulting
 * step to error resolution.
 */
package app.ui

import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.cava.steps.Step

internal suspend fun scanQrEnrollmentJob(activity: ScanQrCodeActivity) {
    activity.showLoading()
    val enrollment = ScanQrCodeActivity.session(activity).enrollmentSession()
    // The step is null when there is no enrollment session, and it is still passed on.
    val step: Step? = enrollment?.startEnrollmentWithActivationCode()

    val acct = ScanQrCodeActivity.session(activity).statusSession()
    // Loading stays visible only while a status session exists and is not ready.
    if (acct == null || acct.isReadyState()) {
        activity.hideLoading()
    }

    ScanQrCodeActivity.resolveStepError(activity, step)
}
