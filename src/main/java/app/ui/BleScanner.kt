/*
 * Finds a Bluetooth LE device that matches a service UUID and hands it to a suspending caller.
 * sendBatch picks a bounded or unbounded wait, scanForService suspends on a cancellable
 * continuation, and startScan passes that continuation to a UuidScanCallback so scan results can
 * resume it. The kept context and the BluetoothManager are both reached by reflection, with class
 * and method names rebuilt at run time from seed-derived values. createScanSession maps numeric
 * codes to ScanException values.
 */
package app.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import java.lang.reflect.InvocationTargetException
import java.util.UUID

internal class BleScanner(context: Context) : CallDispatcher6 {
    internal val context: Context

    init {
        // The context kept here is obtained through a reflective call on the given one.
        val seed = SeedGenerator2.next()
        // The and/or form equals seed xor 0x7f0, truncated to a Short.
        val shift = ((seed or 0x7f0) and (seed.inv() or 2032.inv())).toShort()
        val offset = (SeedGenerator2.next() xor 0x1f26).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is moved within its codec's range by a position-dependent amount:
            // shift plus its index is subtracted, then offset is added.
            codePoints[index] = codec.charOf(codec.valueOf(codePoint) - (shift + index) + offset)
            index++
        }
        // Class.forName throws ClassNotFoundException if the rebuilt name matches no class.
        val owner = Class.forName(String(codePoints, 0, index))
        val parameterTypes = arrayOf<Class<*>>()
        val args = arrayOf<Any?>()
        val method = owner.getMethod(
            KeyTable.decode("", (SeedsRandom.next() xor 0xfffff80b.toInt()).toShort()),
            *parameterTypes
        )
        // Unwrapping InvocationTargetException lets the invoked method's own exception reach the
        // caller; the !! throws NullPointerException if there is no cause.
        val result = try {
            method.isAccessible = true
            method.invoke(context, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the reflective result is not a Context.
        this.context = result as Context
    }

    /**
     * Recomputed on every read, so scanForService and the cancellation handler each repeat the
     * reflective lookup.
     */
    internal val bluetoothAdapter: BluetoothAdapter
        get() {
            val seed = SeedsRandom.next()
            val owner = Class.forName(
                ProcessUtils.decode("", (((-645).inv() and seed) or (seed.inv() and 0x284.inv())).toShort())
            )
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeSeed = SeedsSource.next()
            parameterTypes[0] = Class.forName(
                CryptoUtils.decode("", (((-21464).inv() and typeSeed) or (typeSeed.inv() and 0x53d7.inv())).toShort())
            )
            // The single argument is the BluetoothManager class, matching the one Class parameter,
            // so the result can be cast to BluetoothManager.
            val args = arrayOf<Any?>(BluetoothManager::class.java)
            val nameSeed = SeedsSource.next()
            val shift = (((-16397).inv() and nameSeed) or (nameSeed.inv() and 0x400c.inv())).toShort()
            val offset = (SeedsSource.next() xor 0xffffa15e.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                // Same position-dependent scheme as in init, but with shift and index added and
                // offset subtracted.
                codePoints[index] = codec.charOf(shift + index + codec.valueOf(codePoint) - offset)
                index++
            }
            val method = owner.getMethod(String(codePoints, 0, index), *parameterTypes)
            val bluetoothManager = try {
                method.isAccessible = true
                method.invoke(context, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return (bluetoothManager as BluetoothManager).adapter
        }

    /**
     * A timeout of zero or less waits without limit. A positive timeout, such as 5000, gives up
     * after that many milliseconds, and the null result becomes NoDeviceFound.
     */
    override suspend fun sendBatch(guard: TransactionBatch, timeout: Long): SuspendingStep {
        val device = if (timeout <= 0L) {
            scanForService(guard.serviceUuid)
        } else {
            withTimeoutOrNull(timeout) { scanForService(guard.serviceUuid) }
        }
        return device ?: throw NoDeviceFound
    }

    /**
     * Fails with DefaultSizeHolder when the adapter offers no LE scanner, so no scan is started.
     */
    private suspend fun scanForService(uuid: UUID): SuspendingStep = suspendCancellableCoroutine { cont ->
        if (bluetoothAdapter.bluetoothLeScanner != null) {
            startScan(uuid, bluetoothAdapter.bluetoothLeScanner, cont)
        } else {
            cont.resumeWith(Result.failure(DefaultSizeHolder))
        }
    }

    // Low-latency scan; the scan is stopped when the waiting caller is cancelled.
    private fun startScan(uuid: UUID, scanner: BluetoothLeScanner, cont: CancellableContinuation<in SuspendingStep>) {
        val scanCallback = UuidScanCallback(cont, this, uuid)
        // A null filter list means the platform does no filtering, so every result reaches
        // scanCallback.
        scanner.startScan(null, ScanSettings.Builder().setScanMode(2).build(), scanCallback)
        // A timeout from withTimeoutOrNull also cancels here and stops the scan. The safe call
        // skips stopScan if the scanner is gone by then.
        cont.invokeOnCancellation {
            bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    /**
     * For example, id 4 gives DefaultSizeHolder, 6 gives SizeDefaults4, and 5 or any other value
     * gives EmptyMarker15.
     */
    internal fun createScanSession(id: Int): ScanException {
        return when (id) {
            4 -> DefaultSizeHolder
            6 -> SizeDefaults4
            else -> EmptyMarker15
        }
    }
}
