package app.ui

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings

internal class AdvertiseCallbackHandler(
    private val scanner: BleAdvertiser,
    private val continuation: CancellableContinuation<Dispatchable>,
) : AdvertiseCallback() {

    override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
        super.onStartSuccess(settingsInEffect)
        val session = AdvertisingSession(scanner.context, this)
        // Stop advertising again if the waiting coroutine is cancelled.
        continuation.resume(session) { session.stop() }
    }

    override fun onStartFailure(errorCode: Int) {
        super.onStartFailure(errorCode).also {
            continuation.resumeWith(Result.failure(CodedException(errorCode)))
        }
    }
}
