/*
 * Builds an Android Bundle from key-value pairs, choosing the typed put method for each value by
 * its runtime type, and also supplies an empty Bundle. Pairs are written in order, so a repeated
 * key keeps the last value written. A value, or an array element type, that matches no branch
 * makes bundleOf throw IllegalArgumentException naming that type and the key.
 */
package app.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The pair count is passed as the initial capacity; with no pairs the result is simply an empty
 * Bundle.
 */
public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
  for ((key, value) in pairs) {
    // Branch order decides the put method: a String matches the CharSequence branch, and a Bundle
    // is caught before the Parcelable branch even though Bundle is itself Parcelable.
    when (value) {
      null -> putString(key, null) // Any nullable type will suffice.

      // Scalars
      is Boolean -> putBoolean(key, value)
      is Byte -> putByte(key, value)
      is Char -> putChar(key, value)
      is Double -> putDouble(key, value)
      is Float -> putFloat(key, value)
      is Int -> putInt(key, value)
      is Long -> putLong(key, value)
      is Short -> putShort(key, value)

      // References
      is Bundle -> putBundle(key, value)
      is CharSequence -> putCharSequence(key, value)
      is Parcelable -> putParcelable(key, value)

      // Scalar arrays
      is BooleanArray -> putBooleanArray(key, value)
      is ByteArray -> putByteArray(key, value)
      is CharArray -> putCharArray(key, value)
      is DoubleArray -> putDoubleArray(key, value)
      is FloatArray -> putFloatArray(key, value)
      is IntArray -> putIntArray(key, value)
      is LongArray -> putLongArray(key, value)
      is ShortArray -> putShortArray(key, value)

      // Reference arrays
      is Array<*> -> {
        // Every array class reports a component type, so the assertion holds; it is the declared
        // element type, not the elements', so arrayOf<Any>("a") has component Object and reaches
        // the throwing branch.
        val componentType = value::class.java.componentType!!
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          Parcelable::class.java.isAssignableFrom(componentType) -> {
            putParcelableArray(key, value as Array<Parcelable>)
          }
          // Checked before CharSequence so a String array is stored as a string array instead of
          // the broader char-sequence array.
          String::class.java.isAssignableFrom(componentType) -> {
            putStringArray(key, value as Array<String>)
          }
          CharSequence::class.java.isAssignableFrom(componentType) -> {
            putCharSequenceArray(key, value as Array<CharSequence>)
          }
          // Remaining arrays with serializable element types, such as Array<Int> whose component
          // is Integer, are stored whole as one Serializable.
          Serializable::class.java.isAssignableFrom(componentType) -> {
            putSerializable(key, value as Serializable)
          }
          else -> {
            // Decodes the text placed between the type name and the key.
            val middleShift = (_u1addu866u1acf.`_᫊`() xor 0xffffa423.toInt()).toShort()
            val middleCodes = IntArray("".length)
            val middleReader = _u1ac3u1ac9u1aca("")
            var middleLength = 0
            // Reads codes one at a time, maps each back through an offset that grows with its
            // position, and counts them in middleLength.
            while (middleReader.`_᫃ᫎࡩ`()) {
              val code = middleReader.`_ᫎࡩ_4`()
              val mapper = _u1ad9u1ac2_.`_᫏`(code)
              middleCodes[middleLength] =
                mapper.`ࡠ_᫄`(mapper.`__᫄_2`(code) - (middleShift + middleShift + middleShift + middleLength))
              middleLength++
            }
            val messageMiddle = String(middleCodes, 0, middleLength)
            // canonicalName is null for anonymous or local classes, and the message then shows
            // null in its place.
            val valueType = componentType.canonicalName
            // Decodes the text placed before the type name.
            val startShift = (_u1adau1aca.`_᫊`() xor 0xffffcc3c.toInt()).toShort()
            val startCodes = IntArray("".length)
            val startReader = _u1ac3u1ac9u1aca("")
            var startLength = 0
            while (startReader.`_᫃ᫎࡩ`()) {
              val code = startReader.`_ᫎࡩ_4`()
              val mapper = _u1ad9u1ac2_.`_᫏`(code)
              startCodes[startLength] =
                mapper.`ࡠ_᫄`((startShift.toInt() xor startLength) + mapper.`__᫄_2`(code))
              startLength++
            }
            val messageStart = String(startCodes, 0, startLength)
            // The message joins the start text, the type name, the middle text and the key, then
            // ends with a quote character.
            throw IllegalArgumentException(
              "$messageStart$valueType$messageMiddle$key\"",
            )
          }
        }
      }

      // Must be checked after Array<*>, as all arrays are serializable.
      is Serializable -> putSerializable(key, value)

      else -> {
        // Values that matched no earlier branch are tried as IBinder, Size and SizeF before the
        // call gives up.
        when {
          value is IBinder -> {
            putBinder(key, value)
          }
          value is Size -> {
            BundleSizeUtils.putSize(this, key, value)
          }
          value is SizeF -> {
            BundleSizeUtils.putSizeF(this, key, value)
          }
          else -> {
            // Decodes the text placed between the type name and the key.
            val middleShift = (_u1addu866u1acf.`_᫊`() xor 0xffffa423.toInt()).toShort()
            val middleCodes = IntArray("".length)
            val middleReader = _u1ac3u1ac9u1aca("")
            var middleLength = 0
            while (middleReader.`_᫃ᫎࡩ`()) {
              val code = middleReader.`_ᫎࡩ_4`()
              val mapper = _u1ad9u1ac2_.`_᫏`(code)
              middleCodes[middleLength] =
                mapper.`ࡠ_᫄`(mapper.`__᫄_2`(code) - (middleShift + middleShift + middleShift + middleLength))
              middleLength++
            }
            val messageMiddle = String(middleCodes, 0, middleLength)
            // Here the type named is the value's own class rather than an array element type.
            val valueType = value.javaClass.canonicalName
            // Decodes the text placed before the type name.
            val startShift = (_u869__2.`_᫊`() xor 0xa06).toShort()
            val startCodes = IntArray("".length)
            val startReader = _u1ac3u1ac9u1aca("")
            var startLength = 0
            // This start text uses a different offset, combining a table entry picked by position
            // modulo the table length with the shift plus the position.
            while (startReader.`_᫃ᫎࡩ`()) {
              val code = startReader.`_ᫎࡩ_4`()
              val mapper = _u1ad9u1ac2_.`_᫏`(code)
              startCodes[startLength] = mapper.`ࡠ_᫄`(
                mapper.`__᫄_2`(code) -
                  (u868u873u1aca.`_᫊`[startLength % u868u873u1aca.`_᫊`.size].toInt() xor (startShift + startLength)),
              )
              startLength++
            }
            val messageStart = String(startCodes, 0, startLength)
            throw IllegalArgumentException(
              "$messageStart$valueType$messageMiddle$key\"",
            )
          }
        }
      }
    }
  }
}

/**
 * Creates a Bundle with an initial capacity of zero.
 */
public fun emptyBundle(): Bundle = Bundle(0)
