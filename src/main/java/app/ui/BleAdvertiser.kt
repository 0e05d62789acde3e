/*
 * Stops Bluetooth LE advertising for a given callback, reaching the Bluetooth service through a
 * context obtained by reflection. The constructor reflectively calls a no-argument method on the
 * passed context and keeps the returned Context in appContext. stop() then uses that context to
 * look up the BluetoothManager and stop its advertiser. Every name is rebuilt character by
 * character from key-derived shifts before lookup.
 */
package app.ui

import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.content.Context
import java.lang.reflect.InvocationTargetException

class BleAdvertiser(context: Context, private val callback: AdvertiseCallback) :
  Dispatchable2 {
  val appContext: Context

  // Class and method names are stored encoded and resolved through reflection.
  init {
    val classKey = ClassKey.value()
    val classKey2 = ClassKey.value()
    val contextClass = Class.forName(
      NameDecoder.decode(
        "",
        ((classKey or 0x1120) and (classKey.inv() or 4384.inv())).toShort(),
        ((11498.inv() and classKey2) or (classKey2.inv() and 0x2cea)).toShort()
      )
    )
    val nameKey = NameKey.value()
    val shift = ((nameKey or 0x7c02) and (nameKey.inv() or 31746.inv())).toShort()
    val codes = IntArray("".length)
    val cursor = CodePointCursor("")
    var length = 0
    while (cursor.hasNext()) {
      val c = cursor.next()
      val shifter = CharShifter.forChar(c)
      // Each code point is shifted back by twice the shift plus its own index, so equal characters
      // at different positions decode differently.
      codes[length] = shifter.fromCode(shifter.toCode(c) - (shift + shift + length))
      length++
    }
    val method = contextClass.getMethod(String(codes, 0, length))
    val result = try {
      method.isAccessible = true
      method.invoke(context)
    } catch (e: InvocationTargetException) {
      // The invoked method's own exception is rethrown unwrapped, so callers see it rather than
      // the reflection wrapper.
      throw e.cause!!
    }
    appContext = result as Context
  }

  override fun stop() {
    try {
      val context = appContext
      val nameKey = NameKey.value()
      val className = TextDecoder.decode("", ((nameKey or 0x6b9) and (nameKey.inv() or 1721.inv())).toShort())
      val contextClass = Class.forName(className)
      val typeKey = TypeKey.value()
      val typeShift = (((-12733).inv() and typeKey) or (typeKey.inv() and 0x31bc.inv())).toShort()
      val typeCodes = IntArray("".length)
      val typeCursor = CodePointCursor("")
      var typeLength = 0
      while (typeCursor.hasNext()) {
        val c = typeCursor.next()
        val shifter = CharShifter.forChar(c)
        // Unlike the constructor, this decoding adds the doubled shift and index instead of
        // subtracting them.
        typeCodes[typeLength] = shifter.fromCode(typeShift + typeShift + typeLength + shifter.toCode(c))
        typeLength++
      }
      val parameterType = Class.forName(String(typeCodes, 0, typeLength))
      val nameShift = (DispatchKey.value() xor 0x87).toShort()
      val nameOffset = (DispatchKey.value() xor 0x222d).toShort()
      val nameCodes = IntArray("".length)
      val nameCursor = CodePointCursor("")
      var nameLength = 0
      while (nameCursor.hasNext()) {
        val c = nameCursor.next()
        val shifter = CharShifter.forChar(c)
        nameCodes[nameLength] = shifter.fromCode(nameShift + nameLength + shifter.toCode(c) + nameOffset)
        nameLength++
      }
      val method = contextClass.getMethod(String(nameCodes, 0, nameLength), parameterType)
      val service = try {
        method.isAccessible = true
        // The result is cast to BluetoothManager; a mismatched result throws ClassCastException,
        // which the SecurityException catch does not cover.
        method.invoke(context, BluetoothManager::class.java)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      val bluetoothLeAdvertiser = (service as BluetoothManager).adapter.bluetoothLeAdvertiser
      // If the adapter has no LE advertiser, the call is skipped and nothing is stopped.
      bluetoothLeAdvertiser?.stopAdvertising(this.callback)
    } catch (e: SecurityException) {
      // A SecurityException is ignored and advertising is left as it is.
    }
  }
}
