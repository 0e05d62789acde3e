package app.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.os.ParcelUuid
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class BleAdvertiser2(
  context: Context
) {
  internal val context: Context

  init {
    // The target class name is stored encoded; each code point is shifted by a seed-derived key.
    val seed: Int = KeySeed.value()
    val key: Short = ((-25518).inv() and seed or (seed.inv() and 0x63ad.inv())).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointIterator("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint: Int = reader.nextCodePoint()
      val mapper: CharMapper = CharMapper.forCodePoint(codePoint)
      var decoded: Int = mapper.decode(codePoint)
      val tableKey: Int = KeyTable.values[count % KeyTable.values.size]
      // Additions below are done by carry propagation.
      var sum: Int = key + key
      var carry: Int = count
      while (carry != 0) {
        val partial: Int = sum xor carry
        carry = (sum and carry) shl 1
        sum = partial
      }
      var mixed: Int = tableKey.toInt() xor sum
      while (decoded != 0) {
        val partial: Int = mixed xor decoded
        decoded = (mixed and decoded) shl 1
        mixed = partial
      }
      codePoints[count] = mapper.encode(mixed)
      count++
    }
    val targetClass: Class<*> = Class.forName(String(codePoints, 0, count))
    val parameterTypes: Array<Class<*>> = arrayOf()
    val arguments: Array<Any?> = arrayOf()
    val method: Method = targetClass.getMethod(
      NameDecoder.decode(
        "",
        (BaseSeed.value() xor 0x6f1f).toShort(),
        (BaseSeed.value() xor 0xfc2).toShort(),
      ),
      *parameterTypes,
    )
    val result: Any? = try {
      method.isAccessible = true
      method.invoke(context, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    this.context = result as Context
  }

  private fun bluetoothAdapter(): BluetoothAdapter {
    // The target class name is stored encoded; each code point is shifted by a seed-derived key.
    val shift: Short = (ShiftSeed.value() xor 0x590e).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointIterator("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint: Int = reader.nextCodePoint()
      val mapper: CharMapper = CharMapper.forCodePoint(codePoint)
      val decoded: Int = mapper.decode(codePoint)
      // Additions below are done by carry propagation.
      var sum: Int = (shift.toInt() and shift.toInt()) + (shift.toInt() or shift.toInt())
      var carry: Int = shift.toInt()
      while (carry != 0) {
        val partial: Int = sum xor carry
        carry = (sum and carry) shl 1
        sum = partial
      }
      codePoints[count] = mapper.encode(sum + count + decoded)
      var increment: Int = 1
      while (increment != 0) {
        val partial: Int = count xor increment
        increment = (count and increment) shl 1
        count = partial
      }
    }
    val targetClass: Class<*> = Class.forName(String(codePoints, 0, count))
    val typeKey: Short = (MaskSeed.value() xor 0xffffe672.toInt()).toShort()
    val mask: Int = MaskSeed.value()
    val parameterTypes: Array<Class<*>> = arrayOf(
      Class.forName(
        TypeNameDecoder.decode(
          "",
          typeKey,
          ((mask or 0xffffa514.toInt()) and (mask.inv() or (-23276).inv())).toShort(),
        ),
      ),
    )
    val arguments: Array<Any?> = arrayOf(BluetoothManager::class.java)
    val methodKey: Short = (OffsetSeed.value() xor 0x2441).toShort()
    val offset: Int = OffsetSeed.value()
    val method: Method = targetClass.getMethod(
      MemberNameDecoder.decode(
        "",
        methodKey,
        (26390.inv() and offset or (offset.inv() and 0x6716)).toShort(),
      ),
      *parameterTypes,
    )
    val result: Any? = try {
      method.isAccessible = true
      method.invoke(context, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    return (result as BluetoothManager).adapter
  }

  private fun advertiseWith(
    uuid: UUID,
    advertiser: BluetoothLeAdvertiser,
    cancellableContinuation: CancellableContinuation<in Dispatchable2>
  ) {
    val advertiseCallback: AdvertiseCallbackHandler = AdvertiseCallbackHandler(
      this,
      cancellableContinuation,
    )

    val data: AdvertiseData = AdvertiseData.Builder()
      .addServiceUuid(ParcelUuid(uuid))
      .build()

    val settings: AdvertiseSettings = AdvertiseSettings.Builder()
      .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
      .setConnectable(/* connectable = */true)
      .setTimeout(/* timeoutMillis = */0)
      .build()

    advertiser.startAdvertising(
      settings,
      data,
      /* callback = */advertiseCallback,
    )

    cancellableContinuation.invokeOnCancellation {
      stopAdvertisingOnError(
        advertiseCallback = advertiseCallback,
      )
    }
  }

  private fun stopAdvertisingOnError(
    advertiseCallback: AdvertiseCallbackHandler,
  ) {
    val advertiser: BluetoothLeAdvertiser? = bluetoothAdapter()
      .bluetoothLeAdvertiser
    advertiser?.stopAdvertising(advertiseCallback)
  }

  suspend fun advertise(
    uuid: UUID
  ): Dispatchable2 {
    return suspendCancellableCoroutine { cancellableContinuation ->
      val advertiser: BluetoothLeAdvertiser? = bluetoothAdapter()
        .bluetoothLeAdvertiser

      when {
        advertiser == null -> {
          val exception: Throwable = CodedException(5)

          cancellableContinuation.resumeWith(Result.failure(exception))
        }

        else -> advertiseWith(
          uuid = uuid,
          advertiser = advertiser,
          cancellableContinuation = cancellableContinuation,
        )
      }
    }
  }
}
