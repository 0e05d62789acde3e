/*
 * Bridges the platform's advertising callback into a suspended coroutine: a successful start
 * resumes it with a session built on this callback, and a failure resumes it with an exception.
 */
package app.ui

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import kotlinx.coroutines.CancellableContinuation

internal class AdvertiseCallbackHandler(
    private val scanner: BleAdvertiser2,
    private val continuation: CancellableContinuation<in Dispatchable2>,
) : AdvertiseCallback() {

    override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
        super.onStartSuccess(settingsInEffect)
        val session = BleAdvertiser(scanner.context, this)
        // Stop advertising again if the waiting coroutine is cancelled.
        continuation.resume(session) { session.stop() }
    }

    override fun onStartFailure(errorCode: Int) {
        super.onStartFailure(errorCode).also {
            // Failure resumes the coroutine with a CodedException carrying the platform's error
            // code.
            continuation.resumeWith(Result.failure(CodedException(errorCode)))
        }
    }
}
