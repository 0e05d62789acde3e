/*
 * Wraps a GattServerHandler and forwards its calls to it. serve() runs the event dispatch for the
 * service UUID on the given dispatcher, and it rethrows NoSuchLineException as RetryException.
 */
package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse

public class BleServerAdapter(
    private val handler: GattServerHandler,
    private val serviceUuid: UuidSource,
    private val eventDispatcher: EventDispatcher2,
    private val scope: TaskDispatcher = FeatureFlags10.defaultProvider,
) : GattServerHandler by handler {
    public suspend fun serve() {
        withContext(scope) {
            try {
                eventDispatcher.dispatch(serviceUuid)
            } catch (ex: Throwable) {
                throw mapException(ex)
            }
        }
    }

    override fun onCharacteristicRead(
        characteristic: UuidPair,
        offset: Int,
    ): BluetoothLEServerReadResponse {
        return handler.onCharacteristicRead(characteristic, offset)
    }

    private fun mapException(throwable: Throwable): Throwable {
        // Only NoSuchLineException is replaced; any other throwable is returned unchanged, so
        // callers still see the original error.
        return when (throwable) {
            is NoSuchLineException -> RetryException()
            else -> throwable
        }
    }
}
