package app.ui

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The GATT client's side of the transfer: once connected, it finds the service, negotiates the MTU, writes and reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GattClientTest {
    private val address = "00:11:22:33:44:55"
    private val serviceUuid = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")
    private val charUuid = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb")
    private val id = UuidPair(charUuid, serviceUuid)
    private val handler = GattCallbackHandler()
    private val gatt: BluetoothGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        .connectGatt(RuntimeEnvironment.getApplication(), false, handler)
    private val characteristic = BluetoothGattCharacteristic(
        charUuid,
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
        BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
    )

    private fun connected(): ByteSource = runBlocking {
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(address)
        handler.services.await()
    }

    @Test
    fun connectedClientFindsTheServiceThenWritesAndReads() = runBlocking {
        val client = connected()
        val batch = client.batches().first()
        assertEquals(serviceUuid, batch.serviceUuid)
        assertEquals(listOf(id), batch.pairs)
        assertEquals(GattClient.REQUESTED_MTU - 3, client.requestMtu(1000))

        assertTrue(client.write(id, byteArrayOf(1, 2, 3), 1000))
        assertArrayEquals(byteArrayOf(1, 2, 3), shadowOf(gatt).latestWrittenBytes)

        characteristic.value = byteArrayOf(7, 8)
        val read = client.read(id) as IdentifiedPayload
        assertEquals(charUuid, read.uuid)
        assertArrayEquals(byteArrayOf(7, 8), read.bytes)

        client.close()
        assertTrue(shadowOf(gatt).isClosed)
    }

    @Test
    fun unknownCharacteristicOrRefusedWriteGivesNothing() = runBlocking {
        val client = connected()
        client.batches().first()
        val other = UuidPair(UUID.randomUUID(), serviceUuid)
        assertFalse(client.write(other, byteArrayOf(1)))
        assertSame(EmptyReadResult, client.read(other))
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothGatt.GATT_WRITE_NOT_PERMITTED)
        assertFalse(client.write(id, byteArrayOf(1)))
    }

    @Test
    fun withoutARequestTheMtuIsTheOneAlreadyAgreedOrTheDefault() = runBlocking {
        val client = connected()
        assertEquals(GattClient.DEFAULT_MTU - 3, client.requestMtu(0))
        handler.onMtuChanged(gatt, 247, BluetoothGatt.GATT_SUCCESS)
        assertEquals(244, client.requestMtu(0))
    }

    @Test
    fun disconnectEndsWhatWaits() = runBlocking {
        val client = connected()
        client.batches().first()
        handler.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_DISCONNECTED)
        assertFalse(client.write(id, byteArrayOf(1)))
        assertSame(EmptyReadResult, client.read(id))

        val early = GattCallbackHandler()
        early.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED)
        try {
            early.services.await()
            fail()
        } catch (e: CodedException) {
            assertEquals(133, e.code)
        }
    }
}
