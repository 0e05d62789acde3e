/*
 * Drives the GATT server callback and session by calling the framework callback methods directly
 * on Robolectric's Bluetooth stack. Write and read requests come out of the callback's
 * characteristicRequests channel as PayloadHolder and IndexedNode values, and connected devices
 * come out of connectedDevices. The session reads requests through its flow and answers them on
 * the opened server, whose shadow records each response and whether the server was closed. A
 * disconnect closes both channels, so nothing waits on a device that is gone.
 */
package app.ui

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.bluetooth.BluetoothProfile
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The GATT server's side of the transfer: what a connected device asks reaches the server as requests, and is answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GattServerTest {
    /**
     * A remote device from the test adapter; getRemoteDevice only needs a well-formed address.
     */
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    /**
     * The tests only check that this UUID is carried through the requests.
     */
    private val uuid = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")
    /**
     * A write characteristic with no permissions; the tests follow its UUID through the requests.
     */
    private val characteristic = BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE, 0)

    @Test
    fun writeAndReadRequestsReachTheWaitingServer() = runBlocking {
        val callback = GattServerCallback()
        // UNDISPATCHED runs the receiver up to its suspension at once, so it is already waiting on
        // the channel when the callback sends.
        val write = async(start = CoroutineStart.UNDISPATCHED) { callback.characteristicRequests.receive() }
        // Request id 7, not a prepared write, response needed, offset 2 and three bytes of data;
        // each value reappears in the payload below.
        callback.onCharacteristicWriteRequest(device, 7, characteristic, false, true, 2, byteArrayOf(1, 2, 3))
        val payload = write.await() as PayloadHolder
        assertEquals(uuid, payload.uuid)
        assertEquals(2, payload.offset)
        assertTrue(payload.responseNeeded)
        assertArrayEquals(byteArrayOf(1, 2, 3), payload.data)
        // Device and request id travel together as DeviceInfo, which has to compare by value for
        // this to pass.
        assertEquals(DeviceInfo(device, 7), payload.status)

        val read = async(start = CoroutineStart.UNDISPATCHED) { callback.characteristicRequests.receive() }
        // Read request id 8 at offset 4 becomes IndexedNode(uuid, 4, DeviceInfo(device, 8)).
        callback.onCharacteristicReadRequest(device, 8, 4, characteristic)
        assertEquals(IndexedNode(uuid, 4, DeviceInfo(device, 8)), read.await())
    }

    @Test
    fun sessionWaitsForTheDeviceThenAnswersItsRequests() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val callback = GattServerCallback()
        // The opened server's shadow records the responses and the closed state that are checked
        // below.
        val server = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).openGattServer(context, callback)
        // Connect first: the session waits for a connected device before it answers requests.
        callback.onConnectionStateChange(device, 0, BluetoothProfile.STATE_CONNECTED)
        val session = GattServerSession(callback, server)

        // Subscribed to the first request before the write arrives.
        val next = async(start = CoroutineStart.UNDISPATCHED) { session.flow.first() }
        callback.onCharacteristicWriteRequest(device, 3, characteristic, false, true, 0, byteArrayOf(9))
        // Answering the write sends back its own data, here the single byte 9.
        session.sendPayload(next.await() as PayloadHolder, true)
        // The read is answered with the response's bytes 5 and 6 and status ZERO.
        session.sendRead(IndexedNode(uuid, 0, DeviceInfo(device, 4)), BluetoothLEServerReadResponse(StatusCode.ZERO, byteArrayOf(5, 6)))
        // Responses come in order: first the write's echoed data, then the read's bytes.
        assertEquals(listOf(listOf<Byte>(9), listOf<Byte>(5, 6)), shadowOf(server).responses.map { it.toList() })

        session.close()
        assertTrue(shadowOf(server).isClosed)
    }

    @Test
    fun incompleteRequestsAreDropped() {
        val callback = GattServerCallback()
        // A write with null data and a read with a null characteristic both leave the channel
        // empty.
        callback.onCharacteristicWriteRequest(device, 1, characteristic, false, true, 0, null)
        callback.onCharacteristicReadRequest(device, 2, 0, null)
        // tryReceive does not suspend, so an empty channel gives null here.
        assertNull(callback.characteristicRequests.tryReceive().getOrNull())
    }

    @Test
    fun connectKeepsTheLatestDeviceAndDisconnectEndsTheSession() {
        val callback = GattServerCallback()
        val other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
        // Two connects in a row: the first value received is the later device, so the earlier
        // connect is not queued ahead of it.
        callback.onConnectionStateChange(other, 0, BluetoothProfile.STATE_CONNECTED)
        callback.onConnectionStateChange(device, 0, BluetoothProfile.STATE_CONNECTED)
        assertSame(device, callback.connectedDevices.tryReceive().getOrNull())

        // A disconnect closes both channels: connectedDevices for receiving and
        // characteristicRequests for sending.
        callback.onConnectionStateChange(device, 0, BluetoothProfile.STATE_DISCONNECTED)
        assertTrue(callback.connectedDevices.isClosedForReceive)
        assertTrue(callback.characteristicRequests.isClosedForSend)
    }
}
