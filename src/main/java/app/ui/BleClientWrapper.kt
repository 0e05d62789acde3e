/*
 * Wraps a BleClient so that each property and call shown here passes straight through to the
 * delegate, and adds sampleAt, which runs collectSample in the wrapper's own coroutine context.
 */
package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEClientWriteRequest
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * [BleClient] that delegates to [delegate] and runs sampling in [scope].
 */
internal class BleClientWrapper(
    private val delegate: BleClient,
    private val dispatcher: CoroutineDispatchers,
    private val scope: CoroutineContext = defaultWorkContext(),
) : BleClient {

    suspend fun sampleAt(
        characteristic: Long = 0L,
        timeout: Long = 0L,
        serviceUuid: Long = 0L,
    ) {
        // Suspends the caller until sampling finishes in scope, which is defaultWorkContext()
        // unless the constructor is given another.
        withContext(scope) {
            // collectSample takes serviceUuid before timeout, unlike this method's parameter
            // order.
            collectSample(characteristic, serviceUuid, timeout)
        }
    }

    override val characteristicIds: List<UUID>
        get() = delegate.characteristicIds
    override val writeRequest: BluetoothLEClientWriteRequest
        get() = delegate.writeRequest
    override val uuid: UUID
        get() = delegate.uuid
    override val characteristicPair: UuidPair
        get() = delegate.characteristicPair
    override val marker: Marker16
        get() = delegate.marker
    override fun writeValue(uuid: UUID, value: ByteArray) = delegate.writeValue(uuid, value)
    override fun updateCharacteristicPairs(pairs: List<UuidPair>, mode: Int) =
        delegate.updateCharacteristicPairs(pairs, mode)
}
