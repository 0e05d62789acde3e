package app.ui

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import java.util.UUID

@SuppressLint("MissingPermission")
class UuidScanCallback(
    val continuation: Delegate<in SuspendingStep>,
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
        if (!continuation.isActive) return
        val device = result?.device
        val uuids = result?.scanRecord?.serviceUuids
        if (device == null || uuids == null || uuids.isEmpty()) return
        if (uuids.any { it.uuid == serviceUuid }) {
            scanner.adapterOf().bluetoothLeScanner?.stopScan(this)
            continuation.resumeWith(Results.success(ContextHolder6(scanner.getContext(), device.address)))
        }
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        if (continuation.isActive) {
            continuation.resumeWith(Results.failure(scanner.scanError(errorCode)))
        }
    }
}
