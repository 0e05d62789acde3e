/*
 * BLE scan callback that completes a suspended continuation. The first single or batched result
 * that advertises serviceUuid stops the scan and resumes with the context and device address. A
 * scan failure resumes with the error from createScanSession.
 */
package app.ui

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation

@SuppressLint("MissingPermission")
internal class UuidScanCallback(
    val continuation: CancellableContinuation<in SuspendingStep>,
    val scanner: BleScanner,
    val serviceUuid: UUID
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        handleResult(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
        results?.forEach { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: ScanResult?) {
        // Stops a second resume, because batched or late results can arrive after a match or
        // cancellation.
        if (!continuation.isActive) return
        val device = result?.device
        val uuids = result?.scanRecord?.serviceUuids
        // Results without a device or without advertised service UUIDs are skipped.
        if (device == null || uuids == null || uuids.isEmpty()) return
        if (uuids.any { it.uuid == serviceUuid }) {
            // The scan is left running if the adapter returns no LE scanner.
            scanner.bluetoothAdapter.bluetoothLeScanner?.stopScan(this)
            continuation.resumeWith(Result.success(ContextHolder6(scanner.context, device.address)))
        }
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(scanner.createScanSession(errorCode)))
        }
    }
}
