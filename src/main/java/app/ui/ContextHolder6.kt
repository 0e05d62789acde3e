/*
 * Holds a Bluetooth device address and opens an LE GATT connection to it as a suspending step. The
 * context field is not the constructor argument itself. It is the result of reflectively invoking
 * a method on that argument, where both the class and the method name are built at runtime from
 * seed-derived keys. connect hands a fresh GattCallbackHandler to connectGatt and suspends on the
 * handler's services result, which it returns as the ByteSource.
 */
package app.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import java.lang.reflect.InvocationTargetException

class ContextHolder6(context: Context, name: String) : SuspendingStep {

    val name = name

    /**
     * The method found here is made accessible, called with the constructor's context, and its
     * result is cast to Context.
     */
    val context: Context = Class.forName(
        RuntimeChecks.decodeString(
            "",
            (SeedSource.seed() xor 0xffff847e.toInt()).toShort(),
            (SeedSource.seed() xor 0xffffd366.toInt()).toShort()
        )
    )
        .getMethod(run {
            // The accessor name is decoded at runtime
            val seed = PcgRandom.seed()
            val key = (((-8589).inv() and seed) or (seed.inv() and 0x218c.inv())).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.of(codePoint)
                // Each output character comes from the key plus its position plus the decoder's
                // index of the input code point.
                chars[count] = decoder.fromIndex(key + count + decoder.toIndex(codePoint))
                count++
            }
            String(chars, 0, count)
        })
        .run {
            try {
                isAccessible = true
                invoke(context)
            } catch (e: InvocationTargetException) {
                // Rethrows the method's own exception instead of the reflective wrapper; the !!
                // throws NullPointerException if the wrapper carries no cause.
                throw e.cause!!
            }
        } as Context

    // Connects over LE to the device at address [name] and waits until it is connected
    override suspend fun connect(): ByteSource {
        // The handler receives the GATT callbacks and completes its services result once the
        // connection is usable.
        val handler = GattCallbackHandler()
        context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(name)
            .connectGatt(context, false, handler, BluetoothDevice.TRANSPORT_LE)
        // Suspends until the handler completes; a failed result surfaces here.
        return handler.services.await()
    }
}
